/*
 * Shows a dialog with two linked NumberPickers for choosing a province and then one of its cities,
 * and hands the chosen ids and names to a callback on confirm. Each picker's value is an area id,
 * not a position, so a list position is found as id minus the picker's minValue, which needs
 * consecutive ids within a list. showSelected must run first: it sets provinceList, which the
 * lazily built view reads, then fills and shows the dialog. areaIds and areaNames are shared by
 * the listener, the confirm button and showSelected.
 */
package com.misalia.wanxiangapp.custom.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import app.ui.dialog.DialogBuilder
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.entity.Address
import com.misalia.wanxiangapp.db.entity.Area
import kotlinx.android.synthetic.main.dialog_area_picker.view.*

class AreaPickerDialog(
    val context: Context,
    val areaChangeListener: (Array<Int>, Array<String>) -> Unit
) {

    // Built on first access, so provinceList must already be set; it fills the province picker
    // with every address and the city picker with the first province's areas.
    private val areaPickerView: View by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_area_picker, null)
        // 省、市两个 NumberPicker 共用的监听
        val listener = NumberPicker.OnValueChangeListener { picker, _, newVal ->
            // 选择省后填充市级数据
            if (picker == view.provincePicker) {
                areaIds[0] = newVal
                // Position is id minus minValue; for example, ids 1..34 with newVal 5 give index
                // 4.
                val curPAddress = provinceList[(areaIds[0] - view.provincePicker.minValue)]
                areaNames[0] = curPAddress.area?.name ?: "未知地区"
                curPAddress.areas?.let { areas ->
                    fillPicker(
                        view.cityPicker,
                        areas
                    )
                }

            } else if (picker == view.cityPicker) {
                areaIds[1] = newVal
                val curAddressCityList: List<Area> =
                    provinceList[areaIds[0] - view.provincePicker.minValue].areas!!
                val currentCity =
                    curAddressCityList[areaIds[1] - view.cityPicker.minValue]
                areaNames[1] = currentCity.name
            }
        }
        // 填充省级数据
        fillPicker(
            view.provincePicker,
            provinceList.map { provinceAddress ->
                provinceAddress.area!!
            }
        )
        // With wrapping off, scrolling past the last id stops there instead of jumping back to the
        // first.
        view.provincePicker.wrapSelectorWheel = false
        view.provincePicker.setOnValueChangedListener(listener)
        provinceList[0].areas?.let { subAreaList ->
            fillPicker(view.cityPicker, subAreaList)
            view.cityPicker.wrapSelectorWheel = false
            view.cityPicker.setOnValueChangedListener(listener)
        }
        view
    }


    private val dialog by lazy {
        DialogBuilder(context)
            .setTitle("地区")
            .setContentView(areaPickerView)
            .setNegativeButton("取消")
            .setPositiveButton("确定") {
                // The city picker is read again here because choosing a province refills the city
                // picker but leaves areaIds[1] unchanged.
                areaIds[1] =
                    areaPickerView.cityPicker.value
                val currentCity = provinceList[areaIds[0] - areaPickerView.provincePicker.minValue]
                    .areas!![areaIds[1] - areaPickerView.cityPicker.minValue]
                areaNames[1] = currentCity.name
                // The callback receives the dialog's own arrays, so any reference it keeps shows
                // later changes.
                areaChangeListener.invoke(areaIds, areaNames)
            }
            .build()
    }

    /** 需要填充的省级集合 */
    private lateinit var provinceList: List<Address>

    /** 0位置是省id，1位置是市级id */
    private val areaIds: Array<Int> = arrayOf(1, 37)
    private val areaNames: Array<String> = arrayOf("北京市", "东城区")

    private fun fillPicker(picker: NumberPicker, list: List<Area>) {
        // Cleared first because NumberPicker rejects displayed values shorter than the current
        // min–max range while min and max change.
        picker.displayedValues = null
        if (list.isNotEmpty()) {
            // The range runs from the first to the last id; for example, ids 37..52 give 16 values
            // matching 16 names.
            picker.minValue = list[0].id
            picker.maxValue = list[list.count() - 1].id
            picker.displayedValues = Array(list.count()) {
                list[it].name
            }
            // 必须在displayedValues填充到minValue - maxValue区间后调用才能使用value属性
            val firstId = list[0].id
            picker.value = firstId
        } else {
            // An empty list gets a single placeholder entry at value 0.
            picker.minValue = 0
            picker.maxValue = 0
            picker.displayedValues = arrayOf("暂无")
        }
    }

    /**
     * 显示地区步骤：
     * 1.获取所有省级地区并传入 showSelected()
     * 2.顶层省级 NumberPicker 自动填充顶层省级地区
     * 3.拿到传入的 provinceId 匹配对应的 provinceAddress 然后根据此填充第二层市级地区
     * 4.设置默认值：北京 东城区
     * 5.显示对话框
     */
    fun showSelected(provinceList: List<Address>, provinceId: Int = 1, cityId: Int = 37) {
        this.provinceList = provinceList
        // 设置默认id值
        areaIds[0] = provinceId
        areaIds[1] = cityId
        // 根据 provinceId 拿的省级对象填充出市级数据，越界时取第一个省
        val provinceIndex = areaIds[0] - areaPickerView.provincePicker.minValue
        val curPAddress = provinceList[
            if (provinceIndex >= 0 && provinceIndex <= provinceList.size - 1) provinceIndex else 0
        ]
        fillPicker(
            areaPickerView.cityPicker,
            curPAddress.areas!!
        )
        // 设置展示的地区值
        areaPickerView.provincePicker.value = provinceId
        // Setting value programmatically does not fire the change listener, so the names are
        // derived separately below.
        areaPickerView.cityPicker.value = cityId
        areaNames[0] = curPAddress.area?.name ?: "未知地区"
        curPAddress.areas?.let {
            // For example, cityId 40 with a first id of 37 gives index 3; outside the list, the
            // previous city name stays.
            val cityIndex = cityId - it[0].id
            if (cityIndex >= 0 && cityIndex < it.size) {
                areaNames[1] = it[cityIndex].name
            }

        }
        // The dialog is built lazily on the first call, after the view exists.
        dialog.show()
    }
}
