/*
 * A dialog with three choices: close, rate in the store, or give feedback. Each choice dismisses
 * the dialog first. The last two then start an activity from the dialog's context.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.ui.binding.AppStoreScoreDialogBinding
import com.misalia.wanxiangapp.ui.user.activity.FeedBackActivity

/**
 * Asks for a score in the app store after the first upload: a good comment opens the app's store
 * page, a suggestion the feedback screen.
 */
class AppStoreScoreDialog(context: Context) : Dialog(context) {

    /**
     * The binding is inflated when the dialog object is built; onCreate only attaches it as the
     * content.
     */
    private val binding = AppStoreScoreDialogBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.closeImage.setOnClickListener { dismiss() }
        binding.goodCommentText.setOnClickListener {
            dismiss()
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
            }
        }
        binding.suggestionText.setOnClickListener {
            dismiss()
            // The feedback screen is started from the dialog's context.
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }
}
