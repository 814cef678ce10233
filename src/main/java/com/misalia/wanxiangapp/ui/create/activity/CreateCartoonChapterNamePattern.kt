package com.misalia.wanxiangapp.ui.create.activity

import java.util.regex.Pattern

internal class CreateCartoonChapterNamePattern : Function0<Pattern> {
    // Letters, digits, underscore, CJK ideographs and a few punctuation marks
    override operator fun invoke(): Pattern {
        // Anchors with + mean the whole name must match and an empty name never does; each call
        // compiles a new Pattern.
        return Pattern.compile("^[0-9a-zA-Z_\\x{4e00}-\\x{9fa5}\\\\~&-\uff5e]+$")
    }

    /**
     * Shared stateless instance, safe to reuse.
     */
    companion object {
        val instance = CreateCartoonChapterNamePattern()
    }
}
