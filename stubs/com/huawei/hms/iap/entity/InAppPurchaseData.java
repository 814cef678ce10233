// Stand-in for com.huawei.hms.iap.entity.InAppPurchaseData of Huawei IAP, which no registry here serves.
// It holds only the members that the project calls.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** One purchase, read from its JSON text (keys productId, purchaseToken, purchaseState). */
public class InAppPurchaseData {
    public static class PurchaseState {
        public static final int PURCHASED = 0;
    }

    private final String productId;
    private final String purchaseToken;
    private final int purchaseState;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        productId = o.getString("productId");
        purchaseToken = o.getString("purchaseToken");
        purchaseState = o.getInt("purchaseState");
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
