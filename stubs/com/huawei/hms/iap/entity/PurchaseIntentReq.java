// Stand-in for com.huawei.hms.iap.entity.PurchaseIntentReq of Huawei IAP, which no registry here serves.
// It holds only the members that the project calls.
package com.huawei.hms.iap.entity;

/** Asks to buy one product. */
public class PurchaseIntentReq {
    private String productId;
    private int priceType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
