// Part of the Matisse stand-in (see Matisse.java): the media types a picker may offer.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, WEBP, MP4, AVI, MKV;

    boolean isVideo() {
        return compareTo(MP4) >= 0;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4, AVI, MKV);
    }
}
