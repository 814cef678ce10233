/*
 * Lets the user pick an interval from two linked NumberPickers and reports it in seconds.
 * initPickers fills the unit picker and starts the value picker on minutes. Changing the unit
 * swaps in that unit's value list. The sure button converts the chosen pair with TimeUnit and
 * passes the result to onSureListener.
 */
package app.timer.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import app.common.BaseBindingDialog
import app.ui.binding.DialogTaskNoticeTimeBinding
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.misalia.wanxiangapp.R
import java.util.concurrent.TimeUnit

/**
 * 时间间隔选择对话框
 */
class TimeIntervalDialog(val onSureListener: (Long) -> Unit) :
    BaseBindingDialog<DialogTaskNoticeTimeBinding>() {

    private val units = arrayOf("分钟", "小时", "天")
    private val minuteValues = arrayOf("5", "10", "15")
    private val hourValues = arrayOf("1", "2")
    private val dayValues = arrayOf("1", "2")

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(
            ContextThemeWrapper(
                requireContext(),
                R.style.AlertDialog_AppCompat_DayNight_Alert_common
            )
        )
    }

    override fun bindListeners() {
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSure.setOnClickListener {
            // Both picker values are indexes into the arrays, so unit 1 with value 1 reads
            // hourValues[1] = "2" and gives 2 × 3600 = 7200 seconds.
            val seconds: Long = when (binding.unitPicker.value) {
                0 -> Integer.parseInt(minuteValues[binding.valuePicker.value]) * TimeUnit.MINUTES.toSeconds(1)
                1 -> Integer.parseInt(hourValues[binding.valuePicker.value]) * TimeUnit.HOURS.toSeconds(1)
                2 -> Integer.parseInt(dayValues[binding.valuePicker.value]) * TimeUnit.DAYS.toSeconds(1)
                else -> 0
            }
            onSureListener.invoke(seconds)
        }
        // Matching on the unit label ties each entry of units to its value array, so the order of
        // units must match the when branches in the sure handler.
        binding.unitPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            when (units[newVal]) {
                "分钟" -> setupPicker(binding.valuePicker, minuteValues)
                "小时" -> setupPicker(binding.valuePicker, hourValues)
                "天" -> setupPicker(binding.valuePicker, dayValues)
            }
        }
    }

    override fun initPickers() {
        setupPicker(binding.unitPicker, units)
        setupPicker(binding.valuePicker, minuteValues)
    }

    @Synchronized
    private fun setupPicker(picker: NumberPicker, displayedValues: Array<String>) {
        picker.apply {
            minValue = 0
            maxValue = displayedValues.size - 1
            setDisplayedValues(displayedValues)
            // Resetting to index 0 keeps an old index from pointing past a shorter list, such as
            // minute index 2 when switching to hours.
            value = 0
        }
    }

    override fun release() {

    }


}
