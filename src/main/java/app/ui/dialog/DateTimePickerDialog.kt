/*
 * Shows a date and time picker that returns the chosen moment as a "yyyy-MM-dd HH:mm:00" string
 * through a callback. A DatePicker holds the date, while two edit fields hold hour and minute,
 * mirrored into the hour and minute fields of the class. The isUpdateText flag lets the text
 * watchers copy user typing into those fields but ignore text the code sets itself. Focus changes
 * clear a field for typing and write the zero-padded value back once focus leaves. An optional
 * starting value is parsed when the view is set up, and confirming builds the string from the
 * picker and the fields.
 */
package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.FragmentManager
import app.common.BaseBindingDialog
import app.ui.binding.DateTimePickerBinding
import com.misalia.wanxiangapp.util.ext.isNumeric
import androidx.appcompat.app.AppCompatDialog
import com.misalia.common.ext.addInputFilter
import com.misalia.common.ext.isKeyboardVisible
import com.misalia.wanxiangapp.R
import me.jessyan.autosize.internal.CancelAdapt
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DateTimePickerDialog : BaseBindingDialog<DateTimePickerBinding>(), CancelAdapt {

    /**
     * Starting value in the same "yyyy-MM-dd HH:mm:ss" shape the dialog produces, with a space
     * before the time.
     */
    private var dateTimeText: String? = null
    private var positiveButtonClickListener: ((text: String) -> Unit)? = null
    private var hour: Int = 0
    private var minute: Int = 0
    /**
     * Starts false, so the watchers ignore input until refreshTextFields or a focus change sets it
     * true.
     */
    private var isUpdateText: Boolean = false

    companion object {
        private const val TAG: String = "DateTimePickerDialog"

        private const val DATE_TIME_KEY: String = "date_time"

        fun newInstance(): DateTimePickerDialog {
            return DateTimePickerDialog()
        }
    }

    fun setPositiveButtonClickListener(block: (text: String) -> Unit) {
        positiveButtonClickListener = block
    }

    /**
     * The text is stored before showing so that initView can later preset the picker from it.
     */
    fun show(text: String?, manager: FragmentManager) {
        dateTimeText = text
        super.show(manager, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, their value replaces any text given to show, including with null.
        arguments?.let {
            dateTimeText = it.getString(DATE_TIME_KEY)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(context, R.style.app_Dialog)
    }

    override fun bindListeners() {
        binding.hourEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text set by code while the flag is false must not overwrite the stored value,
                // such as the blank field on focus gain.
                if (!isUpdateText) return

                // An emptied field counts as 0, and other non-numeric text leaves the previous
                // value.
                if (s.isNullOrEmpty()) {
                    hour = 0
                } else if (s.toString().isNumeric()) {
                    hour = s.toString().toInt()
                }
            }

        })
        binding.minuteEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!isUpdateText) return

                if (s.isNullOrEmpty()) {
                    minute = 0
                } else if (s.toString().isNumeric()) {
                    minute = s.toString().toInt()
                }
            }

        })
        binding.hourEdit.setOnFocusChangeListener { view, isFocus ->
            isUpdateText = false
            if (!isFocus) {
                binding.hourEdit.setText(String.format("%02d", hour))
            } else {
                // Clearing under the false flag empties the field for typing but keeps the stored
                // hour.
                binding.hourEdit.text = null
            }
            isUpdateText = true
        }

        binding.minuteEdit.setOnFocusChangeListener { view, isFocus ->
            isUpdateText = false
            if (!isFocus) {
                binding.minuteEdit.setText(String.format("%02d", minute))
            } else {
                binding.minuteEdit.text = null
            }
            isUpdateText = true
        }

        binding.root.viewTreeObserver?.addOnGlobalLayoutListener {
            // Drop focus from the time fields while the keyboard is not shown
            if ((binding.hourEdit.isFocused || binding.minuteEdit.isFocused)
                && !isKeyboardVisible(
                    binding.root
        )) {
                // Clearing focus fires the focus listeners above, which write the zero-padded
                // stored values back into the fields.
                binding.hourEdit.clearFocus()
                binding.minuteEdit.clearFocus()
            }
        }

        binding.sureButton.setOnClickListener {
            // DatePicker months are zero-based, hence the +1. Hour and minute are taken as the
            // fields show them, an emptied field as the stored value, zero-padded.
            val dateTimeString =
                "${binding.datePicker.year}-${
                    String.format(
                        "%02d",
                        binding.datePicker.month + 1
                    )
                }-${
                    String.format(
                        "%02d",
                        binding.datePicker.dayOfMonth
                    )
                } ${String.format("%02d", binding.hourEdit.text.toString().toIntOrNull() ?: hour)}:${
                    String.format("%02d", binding.minuteEdit.text.toString().toIntOrNull() ?: minute)
                }:00"
            // Only hands the string to the callback; the dialog stays open.
            positiveButtonClickListener?.invoke(dateTimeString)
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun initView() {
        dialog?.window?.let { window ->
            window.setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
        // Hours are limited to 0–23 and minutes to 0–59 by rejecting any keystroke that would
        // reach the limit.
        addInputFilter(binding.hourEdit, createRangeFilter(24))
        addInputFilter(binding.minuteEdit, createRangeFilter(60))
        // Dates before today cannot be picked.
        binding.datePicker.minDate = System.currentTimeMillis()
        val text = dateTimeText
        if (!text.isNullOrEmpty()) {
            try {
                // "2030-01-05 09:30:00" becomes "2030-01-05T09:30:00", which the ISO formatter
                // accepts; text that fails to parse is ignored and the defaults stay.
                LocalDateTime.parse(
                    text.replace(" ", "T"),
                    DateTimeFormatter.ISO_LOCAL_DATE_TIME
                ).let {
                    binding.datePicker.init(
                        it.year, it.monthValue - 1, it.dayOfMonth,
                        null
                    )
                    hour = it.hour
                    minute = it.minute
                    refreshTextFields()
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun refreshTextFields() {
        isUpdateText = false
        binding.hourEdit.setText(String.format("%02d", hour))
        binding.minuteEdit.setText(String.format("%02d", minute))
        isUpdateText = true
    }

    // Accepts an edit only if the resulting number stays below max
    private fun createRangeFilter(max: Int): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            try {
                val sb = StringBuilder(dest)
                // Builds the text the field would hold after the edit; for example, typing "5"
                // after "2" gives "25", which is rejected for hours, while "23" passes.
                sb.replace(dstart, dend, source.subSequence(start, end).toString())
                // An empty result, as when the last digit is deleted, fails to parse, but
                // returning "" then still lets the deletion through.
                val v = sb.toString().toInt()
                if (v >= max) {
                    ""
                } else {
                    null
                }
            } catch (e: Exception) {
                ""
            }
        }
    }
}
