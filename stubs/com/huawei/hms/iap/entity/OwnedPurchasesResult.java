// Stand-in for com.huawei.hms.iap.entity.OwnedPurchasesResult of Huawei IAP, which no registry here serves.
// It holds only the members that the project calls.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;

import java.util.List;

/** The owned purchases, each as the JSON text that InAppPurchaseData reads. */
public class OwnedPurchasesResult extends Result {
    private final List<String> inAppPurchaseDataList;

    public OwnedPurchasesResult(Status status, List<String> inAppPurchaseDataList) {
        super(status);
        this.inAppPurchaseDataList = inAppPurchaseDataList;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }
}
