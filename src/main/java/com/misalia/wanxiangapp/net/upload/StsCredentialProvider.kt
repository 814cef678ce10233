/*
 * Supplies the OSS client with temporary STS credentials fetched from the app's own API. Each call
 * reads the reply's Credentials object and builds an OSSFederationToken from its key id, secret,
 * security token and expiration. A missing body or missing Credentials object throws
 * ClientException, which the client reports as a client-side failure of the request.
 */
package com.misalia.wanxiangapp.net.upload

import app.util.ext.isDigits
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.util.ext.bodyOrNull

class StsCredentialProvider : OSSFederationCredentialProvider() {

    @Throws(ClientException::class)
    override fun getFederationToken(): OSSFederationToken {

        // This runs synchronously on whichever thread the OSS client asks for a token.
        val json = RetrofitManager.getApiService().getOssToken().bodyOrNull() ?: throw ClientException()
        val credentials = json.getAsJsonObject("Credentials") ?: throw ClientException()
        val accessKeyId = credentials.get("AccessKeyId").asString
        val accessKeySecret = credentials.get("AccessKeySecret").asString
        val securityToken = credentials.get("SecurityToken").asString
        val expiration = credentials.get("Expiration").asString
        // Expiration is either a numeric value or a formatted time string
        return if (expiration.isDigits()) {
            OSSFederationToken(
                accessKeyId,
                accessKeySecret,
                securityToken,
                expiration.toLong()
            )
        } else {
            OSSFederationToken(
                accessKeyId, accessKeySecret, securityToken,
                expiration
            )
        }
    }
}
