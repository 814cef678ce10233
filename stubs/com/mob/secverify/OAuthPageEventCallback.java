// Stand-in for com.mob.secverify.OAuthPageEventCallback of Mob SecVerify, which no registry here
// serves. It holds only the members that the project calls.
package com.mob.secverify;

/** Registers the app's handlers for the events of the one-click login page. */
public interface OAuthPageEventCallback {
    void initCallback(OAuthPageEventResultCallback callback);

    interface PageOpenedCallback {
        void handle();
    }

    interface CheckboxStatusChangedCallback {
        void handle(boolean checked);
    }

    /**
     * Holds the handlers that the app sets; SecVerify calls them when the page events happen. The
     * stand-in's page has no checkbox to change, so that handler is never called.
     */
    class OAuthPageEventResultCallback {
        PageOpenedCallback pageOpened;

        public void pageOpenCallback(PageOpenedCallback callback) {
            pageOpened = callback;
        }

        public void checkboxStatusChangedCallback(CheckboxStatusChangedCallback callback) {
        }
    }
}
