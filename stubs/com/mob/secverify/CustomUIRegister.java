// Stand-in for com.mob.secverify.CustomUIRegister of Mob SecVerify, which no registry here serves.
// It holds only the members that the project calls.
package com.mob.secverify;

import android.view.View;

import java.util.List;

/** Extra views for the one-click login page. The stand-in draws no page (see SecVerify). */
public class CustomUIRegister {
    /** Takes the app's views for the page; the callers pass no click listener. */
    public static void addCustomizedUi(List<View> views, Object listener) {
    }
}
