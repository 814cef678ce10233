package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import java.util.UUID

// Get String Extra
fun Activity.getStringExtra(key: String): String {
    // A missing intent, missing extras or missing key all give an empty string, never null.
    return intent?.extras?.getString(key).orEmpty()
}

// Get Theme Color in ARGB
@ColorInt
fun Context.getThemeColor(@AttrRes themeAttrId: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(themeAttrId))
    // Gives 0 (transparent) when the theme does not define the attribute.
    val color = typedArray.getColor(0, 0)
    // Recycle only after reading; the TypedArray must not be used afterwards.
    typedArray.recycle()
    return color
}

// Get Theme Drawable
fun Context.getThemeDrawable(@AttrRes themeAttrId: Int): Drawable? {
    val typedArray = obtainStyledAttributes(intArrayOf(themeAttrId))
    val drawable = typedArray.getDrawable(0)
    typedArray.recycle()
    return drawable
}

// Get Night Mode Status
fun Context.isNightMode(): Boolean {
    // The mask drops the other uiMode bits so only the night flag is compared.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

// Check if this device has a large (or bigger) screen
fun Context.isLargeScreen(): Boolean {
    // Size values are ordered, so >= also matches xlarge screens.
    return resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

// Start Activity Without Result
inline fun <reified T : Activity> Context.startActivity(
    bundle: Bundle? = null,
    options: ActivityOptionsCompat? = null
) {
    val intent = Intent(this, T::class.java)
    bundle?.let { intent.putExtras(it) }
    // An activity started from a non-Activity context must run as a new task.
    if (this !is Activity) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    options?.let { startActivity(intent, it.toBundle()) } ?: run {
        startActivity(intent)
    }
}

// Start Activity For Result
inline fun <reified T : Activity> Activity.startActivityForResult(
    requestCode: Int,
    bundle: Bundle? = null,
    options: ActivityOptionsCompat? = null
) {
    val intent = Intent(this, T::class.java)
    bundle?.let { intent.putExtras(it) }
    // The requestCode comes back in onActivityResult to identify this request.
    startActivityForResult(intent, requestCode, options?.toBundle())
}

// Register a result callback and launch the given intent
fun AppCompatActivity.launchForResult(
    intent: Intent,
    bundle: Bundle? = null,
    options: ActivityOptionsCompat? = null,
    callback: ActivityResultCallback<ActivityResult>
) {
    // Extras are written into the caller's intent object itself.
    bundle?.let { intent.putExtras(it) }
    // Registers a keyed launcher directly on the registry, usable at any lifecycle state; it is removed once the result arrives.
    lateinit var launcher: ActivityResultLauncher<Intent>
    launcher = activityResultRegistry.register(
        "launchForResult#" + UUID.randomUUID(),
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher.unregister()
        callback.onActivityResult(result)
    }
    launcher.launch(intent, options)
}

// Launch Reified Activity For Result using registerForActivityResult
inline fun <reified T : AppCompatActivity> AppCompatActivity.launchActivity(
    bundle: Bundle? = null,
    options: ActivityOptionsCompat? = null,
    callback: ActivityResultCallback<ActivityResult>
) {
    val intent = Intent(this, T::class.java)
    launchForResult(intent, bundle, options, callback)
}

// Display Toast Message with String Resource
fun Context.showToastResource(@StringRes messageId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, messageId, duration).show()
}

// Display Toast Message with String Text
fun Context.showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, duration).show()
}
