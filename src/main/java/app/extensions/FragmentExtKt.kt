/*
 * Fragment helpers that read a string extra from the host activity's intent and start an activity
 * of a reified type, either plainly, with a legacy request code, or through the Activity Result
 * API. Each starter builds an explicit Intent from requireContext(), copies any given bundle into
 * its extras and passes optional ActivityOptionsCompat as a Bundle. launchFragmentForResult
 * funnels into launchForResult, which registers a StartActivityForResult contract, launches at
 * once and hands the ActivityResult to the callback.
 */
package app.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

fun Fragment.getIntentExtra(key: String): String{
    // Yields an empty string when the fragment has no activity, the intent has no extras or the
    // key is absent, so callers never get null.
    return activity?.intent?.extras?.getString(key)?:""
}

inline fun <reified T : Activity> Fragment.startActivity(
    bundle: Bundle? = null,
    optionsCompat: ActivityOptionsCompat? = null
) {
    val intent = Intent(requireContext(), T::class.java)
    bundle?.run {
        intent.putExtras(this)
    }
    if (optionsCompat != null) {
        startActivity(intent, optionsCompat.toBundle())
    } else {
        startActivity(intent)
    }
}

inline fun <reified T : Activity> Fragment.startActivityForResult(
    requestCode: Int,
    bundle: Bundle? = null,
    optionsCompat: ActivityOptionsCompat? = null
) {
    val intent = Intent(requireContext(), T::class.java)
    bundle?.run {
        intent.putExtras(this)
    }
    startActivityForResult(intent, requestCode, optionsCompat?.toBundle())
}

fun Fragment.launchForResult(
    intent: Intent,
    bundle: Bundle? = null,
    optionsCompat: ActivityOptionsCompat? = null,
    callback: ActivityResultCallback<ActivityResult>
) {
    bundle?.run { intent.putExtras(this) }
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
        .launch(intent, optionsCompat)
}

inline fun <reified T : Activity> Fragment.launchFragmentForResult(
    bundle: Bundle? = null,
    optionsCompat: ActivityOptionsCompat? = null,
    callback: ActivityResultCallback<ActivityResult>
) {
    launchForResult(Intent(requireContext(), T::class.java), bundle, optionsCompat, callback)
}
