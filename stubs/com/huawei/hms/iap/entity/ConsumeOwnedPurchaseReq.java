// Stand-in for com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq of Huawei IAP, which no registry here serves.
// It holds only the members that the project calls.
package com.huawei.hms.iap.entity;

/** Asks to use up an owned purchase, named by its token. */
public class ConsumeOwnedPurchaseReq {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
