// Stand-in for com.huawei.hms.iap.IapClient of Huawei IAP, which no registry here serves.
// It holds only the members that the project calls.
package com.huawei.hms.iap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Result;

/** In-app purchases; Iap.getIapClient gives one. */
public interface IapClient {
    class PriceType {
        public static final int IN_APP_CONSUMABLE = 0;
    }

    Task<Result> isEnvReady();

    Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req);

    Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req);

    Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req);

    Task<Result> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req);
}
