// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of Umeng share, which no registry here serves.
// It holds only the members that the project calls.
package com.umeng.socialize.bean;

/** The platforms that the app logs in with or shares to. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
