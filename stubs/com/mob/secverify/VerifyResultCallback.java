// Stand-in for com.mob.secverify.VerifyResultCallback of Mob SecVerify, which no registry here
// serves. It holds only the members that the project calls.
package com.mob.secverify;

import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

/** Registers the app's handlers for the outcome of SecVerify.verify. */
public interface VerifyResultCallback {
    void initCallback(VerifyCallCallback callback);

    interface OtherLoginCallback {
        void handle();
    }

    interface CancelCallback {
        void handle();
    }

    interface CompleteCallback {
        void handle(VerifyResult result);
    }

    interface FailureCallback {
        void handle(VerifyException e);
    }

    /**
     * Holds the handlers that the app sets; SecVerify calls the one for the outcome. The stand-in
     * has no page to leave or cancel, so the other-login and cancel handlers are never called.
     */
    class VerifyCallCallback {
        CompleteCallback complete;
        FailureCallback failure;

        public void onOtherLogin(OtherLoginCallback callback) {
        }

        public void onCancel(CancelCallback callback) {
        }

        public void onComplete(CompleteCallback callback) {
            complete = callback;
        }

        public void onFailure(FailureCallback callback) {
            failure = callback;
        }
    }
}
