// Part of the Matisse stand-in (see Matisse.java): the picker's settings; forResult starts the
// system picker for the chosen types, several items allowed when maxSelectable is above one.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean single) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
        return this;
    }

    public SelectionCreator theme(int theme) {
        return this;
    }

    public void forResult(int requestCode) {
        boolean video = !mimeTypes.isEmpty() && mimeTypes.iterator().next().isVideo();
        // Matisse stops the user at maxSelectable. This picker only turns multiple choice on or
        // off and sets no upper count. The EnumSet's first element decides the type: with JPEG and
        // MP4 both chosen, JPEG comes first, so only images are offered.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(video ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.start(intent, requestCode);
    }
}
