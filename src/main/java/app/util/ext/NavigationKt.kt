/*
 * Extension helpers for showing toasts, opening routes through ACTION_VIEW intents and starting
 * activities. openUri builds its Uri with buildWxUri and, if nothing handles it, retries with the
 * "home" route. The LifecycleOwner helpers turn an activity, fragment or other owner into a
 * Context or host activity.
 */
package app.util.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.misalia.wanxiangapp.AppClient

/**
 * @desc 与导航有关的全局扩展函数
 */

fun Context.showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, msg, duration).show()

fun Context.showToastRes(
    @StringRes messageRes: Int,
    duration: Int = Toast.LENGTH_SHORT
) = Toast.makeText(this, messageRes, duration).show()

fun showToast(context: Context, msg: String) = context.showToast(msg)

fun showToastRes(context: Context, @StringRes messageRes: Int) = context.showToastRes(messageRes)

fun Context.openUri(
    path: String,
    vararg pairs: Pair<String, String?>,
    optionsCompat: ActivityOptionsCompat? = null
) = try {
    startActivity(Intent(Intent.ACTION_VIEW, path.buildWxUri(*pairs)), optionsCompat?.toBundle())
}
catch (e: ActivityNotFoundException) {
    // The fallback start is not wrapped, so if it also finds no handler the
    // ActivityNotFoundException propagates to the caller.
    startActivity(Intent(Intent.ACTION_VIEW, "home".buildWxUri()), optionsCompat?.toBundle())
}
fun Context.startActivity(
    activityClass: Class<*>,
    bundle: Bundle? = null,
    optionsCompat: ActivityOptionsCompat? = null
) {
    val intent = Intent(this, activityClass)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    if (optionsCompat != null) {
        startActivity(intent, optionsCompat.toBundle())
    } else {
        // This branch runs only when no options are given, and a non-Activity context gets
        // FLAG_ACTIVITY_NEW_TASK, which replaces any flags already set.
        if (this !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }
}

fun Activity.startActivityForResult(
    activityClass: Class<*>, requestCode: Int, bundle: Bundle? = null
) {
    val intent = Intent(this, activityClass)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivityForResult(intent, requestCode)
}

/**
 * A Fragment with no context, and any owner that is neither an AppCompatActivity nor a Fragment,
 * fall back to AppClient.getInstance().
 */
fun LifecycleOwner.contextOf(): Context = when (this) {
    is AppCompatActivity -> this
    is Fragment -> context ?: AppClient.getInstance()
    else -> AppClient.getInstance()
}

/**
 * Returns null for other owners, while requireActivity throws for a Fragment that has no activity.
 */
fun LifecycleOwner.asFragmentActivity() = when (this) {
    is AppCompatActivity -> this
    is Fragment -> requireActivity()
    else -> null
}

fun Activity.getStringExtra(key: String): String = intent?.extras?.getString(key).orEmpty()
