/*
 * Keeps a static reference to the running application, set in onCreate, plus the login flag and
 * user id, which are read lazily from preferences and then cached. getInstance, getUserId and
 * isLogin need onCreate to have run first; saveLogin changes only the cached fields.
 */
package app.common

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.misalia.common.util.SPreferenceHelper

abstract class BaseApplication : Application() {
    /**
     * Matches this process's pid against the running processes; returns null if the service is not
     * an ActivityManager or no entry matches.
     */
    private fun getCurrentProcessName(): String? {
        getSystemService(Context.ACTIVITY_SERVICE).let { service ->
            if (service is ActivityManager) {
                service.runningAppProcesses.forEach {
                    if (it.pid == Process.myPid()) {
                        return it.processName
                    }
                }
            }
        }
        return null
    }

    override fun onCreate() {
        super.onCreate()
        newInstance = this
    }

    companion object {
        private lateinit var newInstance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication {
            return newInstance
        }

        // Cached values, lazily loaded from preferences
        private var isLogin: Boolean? = null
        private var userId: String? = null

        @JvmStatic
        fun getUserId(): String {
            // Read once, then served from the cache until saveLogin replaces it; the !! throws if
            // the value is still null.
            if (userId == null) {
                userId = SPreferenceHelper.getInstance(newInstance).getString("SP_USER_UUID")
            }
            return userId!!
        }

        @JvmStatic
        fun isLogin(): Boolean{
            if (isLogin == null) {
                isLogin = SPreferenceHelper.getInstance(newInstance).getBoolean("is_login")
            }
            return isLogin!!
        }

        @JvmStatic
        fun saveLogin(login: Boolean, id: String?) {
            isLogin = login
            userId = id
        }
    }
}
