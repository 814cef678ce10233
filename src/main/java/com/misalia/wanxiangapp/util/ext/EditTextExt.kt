package com.misalia.wanxiangapp.util.ext

import android.widget.EditText

/** The trimmed text of the field. */
fun getText(editText: EditText): String = editText.text.toString().trim()
