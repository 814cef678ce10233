// Stand-in for com.huawei.hms.iap.entity.ProductInfoReq of Huawei IAP, which no registry here serves.
// It holds only the members that the project calls.
package com.huawei.hms.iap.entity;

import java.util.List;

/** Asks for the details of products of one price type. */
public class ProductInfoReq {
    private List<String> productIds;
    private int priceType;

    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
