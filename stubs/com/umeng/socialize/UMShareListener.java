// Stand-in for com.umeng.socialize.UMShareListener of Umeng share, which no registry here serves.
// It holds only the members that the project calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** The outcome of a ShareAction. */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
