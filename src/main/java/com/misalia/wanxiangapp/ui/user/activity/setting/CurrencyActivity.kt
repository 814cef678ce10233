/*
 * Cache settings. The size is the sum of file lengths under cacheDir and externalCacheDir,
 * computed on Dispatchers.IO and formatted with Formatter.formatFileSize. Clearing deletes each
 * directory's children but keeps the directories themselves, then recomputes and shows the size.
 */
package com.misalia.wanxiangapp.ui.user.activity.setting

import android.text.format.Formatter
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewBindActivity
import app.ui.binding.CurrencyBinding
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 通用设置：显示缓存大小，确认后清除缓存（内部与外部缓存目录），再显示清除后的大小
 */
class CurrencyActivity : BaseViewBindActivity<CurrencyBinding>() {

    /**
     * Lazy, so one dialog is built and reused for every tap.
     */
    private val clearCacheDialog by lazy {
        DialogBuilder(this).setTitle("提示").setMessage("确定清除缓存")
            .setNegativeButton("取消")
            .setPositiveButton("确定") { clearCache() }
            .build()
    }

    /**
     * externalCacheDir can be null, for example when external storage is unavailable;
     * listOfNotNull drops it. The getter re-reads both directories on each use.
     */
    private val cacheDirs get() = listOfNotNull(cacheDir, externalCacheDir)

    override fun initViews() {
        binding.toolbar.setBackOnClickListener { finish() }
        binding.clearCacheLayout.setOnClickListener { clearCacheDialog.show() }
    }

    override fun initData() {
        showCacheSize()
    }

    private fun showCacheSize() {
        lifecycleScope.launch {
            // walk descends into subdirectories and counts only files. Two files of 1024 and 2048
            // bytes give 3072, which is then formatted for display.
            val size = withContext(Dispatchers.IO) { cacheDirs.sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } } }
            binding.cacheSizeText.text = Formatter.formatFileSize(this@CurrencyActivity, size)
        }
    }

    private fun clearCache() {
        lifecycleScope.launch {
            // A directory whose listFiles returns null is skipped.
            withContext(Dispatchers.IO) { cacheDirs.forEach { dir -> dir.listFiles()?.forEach(File::deleteRecursively) } }
            showToast("缓存已清除")
            // Runs after the IO block finishes, so it measures the emptied directories.
            showCacheSize()
        }
    }
}
