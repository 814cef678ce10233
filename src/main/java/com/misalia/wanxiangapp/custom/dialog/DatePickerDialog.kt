/*
 * Shows a date-picker dialog that cannot go past today, keeps the chosen date as a zero-padded
 * year-month-day string, and passes that string to dateChangeListener when the confirm button is
 * pressed. The dialog is built lazily on the first show2() call. That first call also fills
 * dateStr from the constructor date, so confirming without touching the picker returns that date.
 * Each picker change then replaces the string.
 */
package com.misalia.wanxiangapp.custom.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.DatePicker
import app.ui.dialog.DialogBuilder
import com.misalia.wanxiangapp.R

/**
 * 日历选择器dialog
 */
class DatePickerDialog(
    context: Context,
    year: Int, month: Int, day: Int,
    val dateChangeListener: (date: String) -> Unit
) {

    private val dateStr = StringBuilder()

    private val dialog by lazy {

        dateStr.append(buildDateString(year, month, day))

        val dialogContentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_date_picker, null)
        dialogContentView.findViewById<DatePicker>(R.id.date_picker).apply {
            maxDate = System.currentTimeMillis()
            // The constructor month is 1-based while DatePicker months are 0-based, hence month -
            // 1 here and monthOfYear + 1 in the listener; e.g. a month of 3 goes in as 2 and comes
            // back out as 3.
            init(
                year, month - 1, day
            ) { _, yearOfYear, monthOfYear, dayOfMonth ->
                dateStr.clear()
                dateStr.append(buildDateString(yearOfYear, monthOfYear + 1, dayOfMonth))
            }
        }

        DialogBuilder(context).setTitle("选择生日")
            .setContentView(dialogContentView)
            .setNegativeButton("取消")
            .setPositiveButton("确定") {
                dateChangeListener(dateStr.toString())
            }.build()
    }


    /**
     * 拼接格式化日期
     *
     * 例如：2014-1-1 --> 2014-01-01
     */
    private fun buildDateString(yearOfYear: Int, monthOfYear: Int, dayOfMonth: Int): String {
        return StringBuilder()
            .append(yearOfYear)
            .append('-')
            .append(if (monthOfYear < 10) "0$monthOfYear" else monthOfYear)
            .append('-')
            .append(if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth)
            .toString()
    }


    fun show2() = dialog.show()

}
