/*
 * Wraps one SharedPreferences file with typed getters and setters, plus alias names. put picks the
 * setter by the value's runtime type. Every write uses apply, so the value is visible in memory at
 * once and reaches disk later. getInstance builds a new helper on each call, and all helpers read
 * the same file.
 */
package com.misalia.common.util

import android.content.Context
import android.content.SharedPreferences
import app.common.BaseApplication

/**
 * Reads and writes the app's default preferences file, "<package>_preferences", the one
 * RetrofitManager reads "SP_USER_TOKEN" from. Missing keys read as "", 0, 0L or false.
 */
open class SPreferenceHelper(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    @JvmOverloads
    fun getString(key: String, defValue: String = ""): String =
        preferences.getString(key, defValue) ?: defValue

    fun readString(key: String, defValue: String): String = getString(key, defValue)

    /**
     * A key stored under another type makes the typed getters throw ClassCastException.
     */
    @JvmOverloads
    fun getInt(key: String, defValue: Int = 0): Int = preferences.getInt(key, defValue)

    /** The token hash, stored as an Int by putInt. */
    fun readHashString(key: String): Int = getInt(key)

    @JvmOverloads
    fun getLong(key: String, defValue: Long = 0L): Long = preferences.getLong(key, defValue)

    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        preferences.getBoolean(key, defValue)

    fun hasKey(key: String): Boolean = preferences.contains(key)

    /**
     * Android treats a null value as removing the key.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /** Stores the value under its own type; any other type is stored as its text. */
    fun put(key: String, value: Any?) {
        // A Double is not a Float, so 1.5 is stored as the text "1.5"; a null value goes to
        // putString with null.
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> preferences.edit().putFloat(key, value).apply()
            else -> putString(key, value?.toString())
        }
    }

    fun saveValue(key: String, value: Any?) = put(key, value)

    companion object {
        // Uses the application from BaseApplication, so it works without a context at hand.
        @JvmStatic
        fun getInstance(): SPreferenceHelper = getInstance(BaseApplication.getInstance())

        @JvmStatic
        fun getInstance(context: Context): SPreferenceHelper = SPreferenceHelper(context)

        @JvmStatic
        fun newInstance(context: Context): SPreferenceHelper = SPreferenceHelper(context)
    }
}
