package app.chat.redenvelope

import android.graphics.Bitmap

/** A picked user's avatar in the strip above a member picker: the user name and the avatar, if any. */
data class UserIconItem(val id: String, val bitmap: Bitmap?)
