// Stand-in for com.umeng.socialize.media.UMWeb of Umeng share, which no registry here serves.
// It holds only the members that the project calls.
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb {
    private final String url;
    private final String title;
    private final String description;
    private final UMImage thumb;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }
}
