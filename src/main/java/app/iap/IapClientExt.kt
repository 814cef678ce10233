/*
 * Turns callback-based IapClient tasks into suspend functions. Each one builds a request, starts
 * the task, and resumes the suspended coroutine from the task's success or failure listener.
 * Product info, owned purchases, consumption and environment checks are fixed to consumable in-app
 * items. Purchase intents take any price type. Result.startResolution lets a caller open the page
 * that a status carries.
 */
package app.iap

import android.app.Activity
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.support.api.client.Result
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG = "IapClientExt"
/**
 * 消耗商品
 */
suspend fun IapClient.consumePurchase(purchaseToken: String) = suspendCancellableCoroutine<Boolean> { continuation ->
    ConsumeOwnedPurchaseReq().let {
        it.purchaseToken = purchaseToken
        consumeOwnedPurchase(it)
            .addOnSuccessListener {
                continuation.resume(true)
            }
            .addOnFailureListener {
                // A failure returns false instead of throwing, unlike the other wrappers here, so
                // the caller gets no exception detail.
                continuation.resume(false)
            }
    }
}

/**
 * 查询已购买的消耗类商品
 */
suspend fun IapClient.queryOwnedPurchases() = suspendCancellableCoroutine<List<InAppPurchaseData>?> { continuation ->
    OwnedPurchasesReq().let { req ->
        req.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
        // Only consumable in-app purchases are requested.
        obtainOwnedPurchases(req)
            .addOnSuccessListener { result ->
                result?.let { r ->
                    // 列表为空引用时不恢复协程
                    val inAppPurchaseDataList = r.inAppPurchaseDataList ?: return@let
                    // A raw list with no entries resumes with null. A non-empty raw list can still
                    // give an empty list: one entry not in PURCHASED state is filtered out,
                    // leaving an empty list.
                    if (inAppPurchaseDataList.isNotEmpty()) {
                        continuation.resume(inAppPurchaseDataList
                            .map { InAppPurchaseData(it) }
                            .filter { it.purchaseState == InAppPurchaseData.PurchaseState.PURCHASED })
                    } else {
                        continuation.resume(null)
                    }
                }
            }
            .addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }
    }
}


suspend fun IapClient.queryProductInfo(productIds: List<String>) = suspendCancellableCoroutine<List<ProductInfo>?> { continuation ->
    val productInfoReq = ProductInfoReq().also {
        it.productIds = productIds
        it.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
    }

    // A successful call with a null result resumes with null. A failure rethrows the listener's
    // exception in the caller.
    obtainProductInfo(productInfoReq)
        .addOnSuccessListener { result ->
            continuation.resume(result?.productInfoList)

        }.addOnFailureListener { exception ->
            continuation.resumeWithException(exception)
        }

}

/**
 * The priceType is passed through as given, unlike the queries above, which fix it to consumable.
 */
suspend fun IapClient.createPurchaseIntent(productId: String, priceType: Int) = suspendCancellableCoroutine<PurchaseIntentResult?> { continuation ->
        PurchaseIntentReq().also {
            it.productId = productId
            it.priceType = priceType
        }.let {
            createPurchaseIntent(it).addOnSuccessListener { result ->
                continuation.resume(result)
            }.addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }
        }
    }

/**
 * 判断设备端环境是否满足接口调用要求
 */
suspend fun IapClient.checkEnvReady() = suspendCancellableCoroutine<Boolean> { continuation ->
    isEnvReady()
        .addOnSuccessListener {
            // An environment that is not ready arrives as a thrown exception, so this only ever
            // returns true.
            continuation.resume(true)
        }
        .addOnFailureListener { exception ->
            continuation.resumeWithException(exception)
        }
}

/**
 * 如果需要拉起页面，进行处理
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Result.startResolution(activity: Activity, reqCode: Int) {
    // With a null status, or one that has no resolution, nothing happens. Otherwise the page
    // starts, and reqCode comes back to the activity's result callback.
    val status = this.status ?: return
    if (status.hasResolution()) {
        status.startResolutionForResult(activity, reqCode)
    }
}
