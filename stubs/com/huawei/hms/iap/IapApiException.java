// Stand-in for com.huawei.hms.iap.IapApiException of Huawei IAP, which no registry here serves.
// It holds only the members that the project calls.
package com.huawei.hms.iap;

import com.huawei.hms.support.api.client.Status;

/** A failed IAP call, with the status that tells why. */
public class IapApiException extends Exception {
    private final Status status;

    public IapApiException(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
