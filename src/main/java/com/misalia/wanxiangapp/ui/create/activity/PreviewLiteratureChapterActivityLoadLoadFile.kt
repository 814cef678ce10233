/*
 * Reads a whole file into one string.
 */
package com.misalia.wanxiangapp.ui.create.activity

import java.io.File

suspend fun loadLoadFile(file: File): String {
    // Decodes as UTF-8; a missing or unreadable file throws.
    return file.readText()
}
