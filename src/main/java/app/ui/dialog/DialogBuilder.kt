/*
 * Collects a title, a message or custom content view, and up to three button labels with optional
 * click callbacks through chained setters that return the builder. build then inflates a custom
 * layout, fills or hides its title and content areas, and wraps it in a Material alert dialog
 * themed through a ContextThemeWrapper. bindButtons runs only after the dialog is created, because
 * every button handler closes over that dialog in order to dismiss it. The setters only store
 * state, so they must be called before build; a dialog already built does not see later changes.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import app.iap.DisplayUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.util.ext.lastClickTime

class DialogBuilder(val context: Context) {

    private var title: String? = null
    private var message: String? = null
    private var positiveBtnText: String? = null
    private var negativeBtnText: String? = null
    private var neutralBtnText: String? = null
    private var contentView: View? = null

    /**
     * Filled by bindButtons during build with the inflated button for each slot that has a label;
     * stays null for unlabelled slots and before build runs.
     */
    var buttonPositive: Button? = null
    var buttonNegative: Button? = null
    var buttonNeutral: Button? = null

    /**
     * Optional callbacks; when one is null, its button still dismisses the dialog on click.
     */
    private var positiveClickListener: ((View) -> Unit)? = null
    private var neutralClickListener: ((View) -> Unit)? = null
    private var negativeClickListener: ((View) -> Unit)? = null

    fun setTitleRes(titleId: Int): DialogBuilder {
        title = context.getText(titleId) as String
        return this
    }

    fun setTitle(title: String): DialogBuilder {
        this.title = title
        return this
    }

    fun setMessageRes(messageId: Int): DialogBuilder {
        message = context.getText(messageId) as String
        return this
    }

    fun setMessage(message: String): DialogBuilder {
        this.message = message
        return this
    }

    fun setContentView(v: View): DialogBuilder {
        contentView = v
        return this
    }


    /**
     * 设置 Dialog  NegativeButton
     * @param negativeClickListener onClick callback
     */
    fun setNegativeButtonRes(
        @StringRes negativeId: Int,
        negativeClickListener: ((View) -> Unit)? = null
    ): DialogBuilder =
        setNegativeButton(context.getString(negativeId), negativeClickListener)

    /**
     * 设置 Dialog  NegativeButton
     * @param negativeClickListener onClick callback
     */
    fun setNegativeButton(
        negativeBtnText: String,
        negativeClickListener: ((View) -> Unit)? = null
    ): DialogBuilder {
        this.negativeBtnText = negativeBtnText
        this.negativeClickListener = negativeClickListener
        return this
    }

    /**
     * 设置 Dialog  NeutralButton
     * @param neutralClickListener onClick callback
     */
    fun setNeutralButtonRes(
        @StringRes neutralId: Int,
        neutralClickListener: ((View) -> Unit)? = null
    ): DialogBuilder =
        setNeutralButton(context.getString(neutralId), neutralClickListener)

    /**
     * 设置 Dialog  NeutralButton
     * @param neutralClickListener onClick callback
     */
    fun setNeutralButton(
        neutralBtnText: String,
        neutralClickListener: ((View) -> Unit)? = null
    ): DialogBuilder {
        this.neutralBtnText = neutralBtnText
        this.neutralClickListener = neutralClickListener
        return this
    }

    /**
     * 设置 Dialog  PositiveButton
     * @param positiveClickListener onClick callback
     */
    fun setPositiveButtonRes(
        @StringRes positiveId: Int,
        positiveClickListener: ((View) -> Unit)? = null
    ): DialogBuilder =
        setPositiveButton(context.getString(positiveId), positiveClickListener)

    /**
     * 设置 Dialog  PositiveButton
     * @param positiveClickListener onClick callback
     */
    fun setPositiveButton(
        positiveBtnText: String,
        positiveClickListener: ((View) -> Unit)? = null
    ): DialogBuilder {
        this.positiveBtnText = positiveBtnText
        this.positiveClickListener = positiveClickListener
        return this
    }

    /**
     * 生成 Dialog
     */
    fun build(): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.customdialog, null)
        val dialogBuilder = MaterialAlertDialogBuilder(
            ContextThemeWrapper(context, R.style.AlertDialog_AppCompat_DayNight_Alert_common)
        )
        // A null or empty title removes the title view from the layout, so no blank header space
        // is left.
        if (title.isNullOrEmpty())
            view.findViewById<TextView>(R.id.dialogTitle).visibility = View.GONE
        else
            view.findViewById<TextView>(R.id.dialogTitle).text = title

        // The message takes precedence: if both a message and a content view are set, the content
        // view is never added.
        if (message != null)
            view.findViewById<TextView>(R.id.dialogMessage).text = message
        else if (contentView != null) {
            // Clears the content container before adding the custom view; the view must not
            // already have a parent, since addView throws IllegalStateException for a child that
            // is attached elsewhere.
            view.findViewById<LinearLayout>(R.id.dialogContent).removeAllViews()
            view.findViewById<LinearLayout>(R.id.dialogContent).addView(contentView!!)
        } else {
            // With neither a message nor a content view, the title gets a minimum height of 80 dp
            // converted to pixels, and the content area is removed.
            view.findViewById<TextView>(R.id.dialogTitle).minHeight = DisplayUtils.dp2px(80)
            view.findViewById<LinearLayout>(R.id.dialogContent).visibility = View.GONE
        }

        dialogBuilder.setView(view)
        // The dialog has to exist before bindButtons, since each click handler calls dismiss on
        // it.
        val dialog = dialogBuilder.create()
        bindButtons(view, dialog)
        return dialog
    }

    private fun bindButtons(view: View, dialog: AlertDialog) {
        // Counts the slots left without a label; only when all three are missing is the whole
        // button bar hidden.
        var notSetButton = 0
        // An empty label counts as absent, and the button is removed from the bar rather than
        // hidden.
        if (positiveBtnText.isNullOrEmpty()) {
            val parentLayout = view.findViewById<LinearLayoutCompat>(R.id.dialogButtonBar)
            parentLayout.removeView(view.findViewById(R.id.dialogPositiveButton))
            notSetButton++
        } else {
            buttonPositive = view.findViewById(R.id.dialogPositiveButton)
            view.findViewById<AppCompatButton>(R.id.dialogPositiveButton).text = positiveBtnText
            val positiveButton = view.findViewById<AppCompatButton>(R.id.dialogPositiveButton)
            positiveButton.setOnClickListener {
                // Example: a click at t=1000 stores 1000; a second click at 1300 is 300 ms later
                // and is ignored; a click at 1600 is 600 ms later and runs. A Checkable button
                // skips this check and handles every click.
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore repeated clicks within 500 ms
                if (currentTimeMillis - positiveButton.lastClickTime > 500 || positiveButton is Checkable) {
                    positiveButton.lastClickTime = currentTimeMillis
                    // The callback runs before dismiss, so it can still read views inside the
                    // dialog.
                    positiveClickListener?.invoke(positiveButton)
                    dialog.dismiss()
                }
            }
        }

        if (negativeBtnText.isNullOrEmpty()) {
            notSetButton++
            val parentLayout = view.findViewById<LinearLayoutCompat>(R.id.dialogButtonBar)
            parentLayout.removeView(view.findViewById<AppCompatButton>(R.id.dialogNegativeButton))
        } else {
            buttonNegative = view.findViewById(R.id.dialogNegativeButton)
            view.findViewById<AppCompatButton>(R.id.dialogNegativeButton).text = negativeBtnText
            // The negative and neutral buttons have no repeat-click guard; each click invokes the
            // callback with the clicked view and then dismisses the dialog.
            view.findViewById<AppCompatButton>(R.id.dialogNegativeButton).setOnClickListener {
                negativeClickListener?.invoke(it)
                dialog.dismiss()
            }
        }

        if (neutralBtnText.isNullOrEmpty()) {
            notSetButton++
            val parentLayout = view.findViewById<LinearLayoutCompat>(R.id.dialogButtonBar)
            parentLayout.removeView(view.findViewById(R.id.dialogNeutralButton))
        } else {
            view.findViewById<AppCompatButton>(R.id.dialogNeutralButton).text = neutralBtnText
            buttonNeutral = view.findViewById(R.id.dialogNeutralButton)
            view.findViewById<AppCompatButton>(R.id.dialogNeutralButton).setOnClickListener {
                neutralClickListener?.invoke(it)
                dialog.dismiss()
            }
        }

        // When all three labels are missing, the bar is hidden so the dialog shows only its title
        // and content.
        if (notSetButton == 3) {
            view.findViewById<LinearLayoutCompat>(R.id.dialogButtonBar).visibility = View.GONE
        }
    }
}
