package com.misalia.wanxiangapp.entitiy

import com.google.gson.annotations.SerializedName

/**
 * An emoticon pack in the emoticon store.
 */
class Emoticon(
    @SerializedName("emo_title")
    val emoTitle: String? = null,
    @SerializedName("emo_bg_cover")
    val emoBgCover: String? = null,
    @SerializedName("emo_use_signature")
    val emoUseSignature: String? = null,
    @SerializedName("emo_id")
    val emoId: Int = 0,
    // the pack's pictures, which a download saves for the chat keyboard
    @SerializedName("emo_images")
    val emoImages: ArrayList<EmotionImage>? = null
)
