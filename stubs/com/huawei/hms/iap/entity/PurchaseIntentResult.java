// Stand-in for com.huawei.hms.iap.entity.PurchaseIntentResult of Huawei IAP, which no registry here serves.
// It holds only the members that the project calls.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;

/** The answer to a PurchaseIntentReq. */
public class PurchaseIntentResult extends Result {
    public PurchaseIntentResult(Status status) {
        super(status);
    }
}
