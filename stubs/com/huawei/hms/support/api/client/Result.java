// Stand-in for com.huawei.hms.support.api.client.Result of Huawei HMS, which no registry here
// serves. It holds only the members that the project calls.
package com.huawei.hms.support.api.client;

/** A Huawei API result with its status. */
public class Result {
    private final Status status;

    public Result(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
