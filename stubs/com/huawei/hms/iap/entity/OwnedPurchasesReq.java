// Stand-in for com.huawei.hms.iap.entity.OwnedPurchasesReq of Huawei IAP, which no registry here serves.
// It holds only the members that the project calls.
package com.huawei.hms.iap.entity;

/** Asks for the purchases the user owns of one price type. */
public class OwnedPurchasesReq {
    private int priceType;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
