/*
 * Loads the native library, initialises ConstantHelper and exposes the login state. Writes go
 * through setLoggedIn to both the preferences and BaseApplication, and reads come from
 * BaseApplication. The companion offers the same instance, context and user id under many names,
 * all resolving to BaseApplication.getInstance and getUserId.
 */
package com.misalia.wanxiangapp

import android.content.Context
import app.common.BaseApplication
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.constant.ConstantHelper

/**
 * The app's Application. The login state lives in the preferences under "is_login" and
 * "SP_USER_UUID", the keys LoginManager writes, and is read through BaseApplication's cache.
 */
open class AppClient : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // UrlConstant and ConstantHelper are native: load the library before anything reads them.
        System.loadLibrary("wanxiang")
        ConstantHelper.init(this)
    }

    val appContext: Context
        get() = applicationContext

    val isLoggedIn: Boolean
        get() = BaseApplication.isLogin()

    /** Saves the state in the preferences and in BaseApplication's cache. */
    fun setLoggedIn(loggedIn: Boolean, uuid: String?) {
        // A null uuid is stored as an empty string.
        SPreferenceHelper.getInstance(this).run {
            putBoolean("is_login", loggedIn)
            putString("SP_USER_UUID", uuid ?: "")
        }
        saveLogin(loggedIn, uuid)
    }

    companion object {
        /**
         * A property named instance would compile to getInstance(), which clashes with the
         * function below, so its JVM getter is renamed; context, uid and userId are renamed for
         * the same reason.
         */
        @get:JvmName("instance")
        val instance: AppClient
            get() = BaseApplication.getInstance() as AppClient

        fun getInstance(): AppClient = instance

        @get:JvmName("contextValue")
        val context: Context
            get() = instance.applicationContext

        fun getContext(): Context = context

        fun context(): Context = context

        fun appContext(): Context = context

        fun isLoggedIn(): Boolean = instance.isLoggedIn

        fun isLogin(): Boolean = instance.isLoggedIn

        fun setLoginUser(loggedIn: Boolean, uuid: String?) = instance.setLoggedIn(loggedIn, uuid)

        /** The logged-in user's uuid, "" when nobody is logged in. */
        fun getUid(): String = BaseApplication.getUserId()

        @get:JvmName("uidValue")
        val uid: String
            get() = getUid()

        fun getUserId(): String = getUid()

        fun userId(): String = getUid()

        @get:JvmName("userIdValue")
        val userId: String
            get() = getUid()

        /**
         * This getter compiles to getUuid, which differs in case from getUUID, so no rename is
         * needed.
         */
        val uuid: String
            get() = getUid()

        fun uuid(): String = getUid()

        fun getUUID(): String = getUid()

        fun getUserUuid(): String = getUid()

        fun getCurrentUserId(): String = getUid()

        fun currentUid(): String = getUid()

        /**
         * Reads through a fresh helper on each call; a missing token comes back as an empty
         * string.
         */
        fun getToken(): String = SPreferenceHelper.getInstance(instance).getString("SP_USER_TOKEN")
    }
}
