/*
 * Builds one FileMainFragment per section from the caller's count, formats and size range, and
 * shows them as tabs. It implements PathSelectListener: onSelect and onUnselect keep one list of
 * paths, and getSelectedCount reports its size. Reaching the count ends the activity with
 * RESULT_OK and the list.
 */
package com.misalia.file

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.TitleFragmentPagerAdapter
import file.picker.PathSelectListener
import file.picker.PickerResult

/**
 * The file picker that PickerResult starts: a tab for each place files come from, each a
 * FileMainFragment. Once as many files as asked for (select_count) are selected, their paths go
 * back to the caller under PickerResult.PATH_LIST_KEY.
 */
class FileMainActivity : AppCompatActivity(), PathSelectListener {

    /**
     * sections and tabNames run in parallel: entry i of each belongs to the same tab.
     */
    private val sections = arrayOf("doc", "WX", "QQ", "Tim", "DingDing")
    private val tabNames = arrayOf("本地文档", "微信", "QQ", "Tim", "钉钉")
    private val selectedPaths = arrayListOf<String>()
    private var selectCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_picker)
        // Without extras, an empty bundle gives every default: one file, a null format list, and
        // sizes from 0 to Long.MAX_VALUE.
        val extras = intent.extras ?: Bundle()
        selectCount = extras.getInt("select_count", 1)
        val fragments = Array(sections.size) {
            FileMainFragment.newInstance(
                sections[it], selectCount, extras.getStringArray("file_format"),
                extras.getLong("min_file_size", 0L), extras.getLong("max_file_size", Long.MAX_VALUE)
            )
        }
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = TitleFragmentPagerAdapter(supportFragmentManager, fragments, tabNames)
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
    }

    override fun onSelect(selectPath: String) {
        selectedPaths.add(selectPath)
        // With select_count 3, the third selection returns all three paths; a count of 0 or less
        // finishes on the first selection.
        if (selectedPaths.size >= selectCount) {
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(PickerResult.PATH_LIST_KEY, selectedPaths))
            finish()
        }
    }

    override fun onUnselect(unSelectPath: String) {
        // Removing a path that is not in the list changes nothing.
        selectedPaths.remove(unSelectPath)
    }

    override fun getSelectedCount(): Int = selectedPaths.size
}
