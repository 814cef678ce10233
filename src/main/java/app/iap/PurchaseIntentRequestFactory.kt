/*
 * Builds a PurchaseIntentReq that carries the given price type and product id.
 */
package app.iap

import com.huawei.hms.iap.entity.PurchaseIntentReq

class PurchaseIntentRequestFactory {

    private fun buildPurchaseIntentReq(type: Int, productId: String): PurchaseIntentReq {
        val req = PurchaseIntentReq()
        req.priceType = type
        req.productId = productId
        return req
    }
}
