// Stand-in for com.huawei.hms.support.api.client.Status of Huawei HMS, which no registry here
// serves. It holds only the members that the project calls.
package com.huawei.hms.support.api.client;

import android.app.Activity;

/** The status of a Huawei API result. The stand-in opens no Huawei page, so none has one to open. */
public class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
    }
}
