/*
 * Extension functions that let a fragment start activities by class with optional extras,
 * transition options or a request code, open a URI built by buildWxUri, and read a string extra
 * from its host activity's intent.
 */
package app.util.ext

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

fun Fragment.startActivity(activityClass: Class<*>,bundle: Bundle? = null,optionsCompat: ActivityOptionsCompat? = null) {
    val intent = Intent(activity, activityClass)
    bundle?.let { intent.putExtras(it) }
    // When options are given, their bundle goes with the intent; otherwise the plain startActivity
    // overload is used.
    optionsCompat?.let { startActivity(intent, it.toBundle()) } ?: startActivity(intent)
}

fun Fragment.startActivityForResult(activityClass: Class<*>, requestCode: Int, bundle: Bundle? = null) {
    val intent = Intent(context, activityClass)
    bundle?.let { intent.putExtras(it) }
    startActivityForResult(intent, requestCode)
}

fun Fragment.openWxPage(path: String, vararg pairs: Pair<String, String>) {
    startActivity(Intent(Intent.ACTION_VIEW, path.buildWxUri(*pairs)))
}

fun Fragment.getExtraString(key: String): String {
    val extras = activity?.intent?.extras
    // A missing host activity, intent, extras or key gives an empty string, never null.
    return if(extras != null) extras.getString(key) ?: "" else ""
}
