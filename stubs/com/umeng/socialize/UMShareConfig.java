// Stand-in for com.umeng.socialize.UMShareConfig of Umeng share, which no registry here serves.
// It holds only the members that the project calls.
package com.umeng.socialize;

/**
 * Options for UMShareAPI. The stand-in always hands over the profile it has (see UMShareAPI), so
 * it needs no option.
 */
public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
