// Stand-in for com.huawei.hms.iap.Iap of Huawei IAP (in-app purchases), which no registry here
// serves. It holds the entry point that gives an IapClient.
package com.huawei.hms.iap;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Billing answers unpaid: the user owns no purchase and every purchase fails as not paid. Only a
 * test may call setPaid(true); then a purchase succeeds at once and is owned until consumed.
 */
public class Iap {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_NOT_PAID = 1;
    public static final int STATUS_NOT_OWNED = 2;

    private static boolean paid;
    private static int purchaseCount;
    private static final List<String> ownedPurchases = new ArrayList<>();

    public static IapClient getIapClient(Context context) {
        return CLIENT;
    }

    /** For tests only: no app code calls this. */
    public static synchronized void setPaid(boolean paid) {
        Iap.paid = paid;
    }

    private static Status success() {
        return new Status(STATUS_SUCCESS, "success");
    }

    private static final IapClient CLIENT = new IapClient() {
        @Override
        public Task<Result> isEnvReady() {
            return Task.forResult(new Result(success()));
        }

        @Override
        public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
            List<ProductInfo> products = new ArrayList<>();
            for (String productId : req.getProductIds()) {
                products.add(new ProductInfo(productId, req.getPriceType()));
            }
            return Task.forResult(new ProductInfoResult(success(), products));
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            synchronized (Iap.class) {
                if (!paid) {
                    return Task.forException(new IapApiException(new Status(STATUS_NOT_PAID, "not paid")));
                }
                try {
                    ownedPurchases.add(new JSONObject()
                            .put("productId", req.getProductId())
                            .put("purchaseToken", "purchase-" + (++purchaseCount))
                            .put("purchaseState", InAppPurchaseData.PurchaseState.PURCHASED)
                            .toString());
                } catch (JSONException e) {
                    return Task.forException(e);
                }
                return Task.forResult(new PurchaseIntentResult(success()));
            }
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            synchronized (Iap.class) {
                return Task.forResult(new OwnedPurchasesResult(success(), new ArrayList<>(ownedPurchases)));
            }
        }

        @Override
        public Task<Result> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            synchronized (Iap.class) {
                Iterator<String> it = ownedPurchases.iterator();
                while (it.hasNext()) {
                    try {
                        if (new InAppPurchaseData(it.next()).getPurchaseToken().equals(req.getPurchaseToken())) {
                            it.remove();
                            return Task.forResult(new Result(success()));
                        }
                    } catch (JSONException e) {
                        return Task.forException(e);
                    }
                }
                return Task.forException(new IapApiException(new Status(STATUS_NOT_OWNED, "not owned")));
            }
        }
    };
}
