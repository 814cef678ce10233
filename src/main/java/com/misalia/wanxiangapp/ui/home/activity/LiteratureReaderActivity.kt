/*
 * Shows one chapter of a literature work at a time and moves between chapters. The intent gives
 * the work and the starting chapter. LiteratureChapterViewModel supplies each chapter's title and
 * text, and every observed chapter updates the web view, the directory drawer and the slider. A
 * request from the previous or next button, the slider or the drawer all goes through loadChapter.
 * The number of chapters comes from a separate episode-title request and bounds both the slider
 * and the next button. Font size, font colour and background come from saved preferences. Touches
 * on the web view are passed to the same ReaderTouchListener that the hidden RecyclerView uses, so
 * taps can toggle the menu.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.tabs.ReaderTheme
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ItemSelectReaderBgBinding
import app.ui.binding.LiteratureReaderBinding
import app.ui.binding.ReaderSettingLayoutBinding
import app.util.ext.showToast
import com.google.android.material.slider.Slider
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.fragment.WorksEpisodeNavFragment
import com.misalia.wanxiangapp.ui.home.viewmodel.LiteratureChapterViewModel
import kotlin.jvm.internal.Ref

/**
 * Reads a literature work chapter by chapter (wx link 3_episode: works_id, episode): the text in
 * the reader's web view, previous and next chapter, the chapter slider, the directory drawer (WorksEpisodeNavFragment, where a chapter picked is shown), font
 * size and theme in the settings panel; a tap on the text shows or hides the menu.
 */
class LiteratureReaderActivity : BaseViewBindActivity<LiteratureReaderBinding>() {
    /**
     * Prefers the intent extra and falls back to the query parameter of the intent's data uri, so
     * both a direct start and a link work.
     */
    private fun extra(key: String) = intent.getStringExtra(key) ?: intent.data?.getQueryParameter(key)

    private val uuid by lazy { extra("works_id") ?: "" }
    /**
     * The chapter being shown or requested; it starts at 1 until onContentReady reads the intent.
     */
    private var episode = 1
    /**
     * Starts at 1 so the next button is blocked until the real count arrives.
     */
    private var chapterCount = 1
    private var text = ""
    /**
     * The factory reads episode only when the view model is first touched, so episode must already
     * hold the requested chapter by then.
     */
    private val viewModel: LiteratureChapterViewModel by viewModels { LiteratureChapterViewModel.Factory(uuid, episode) }
    private lateinit var setting: ReaderSettingLayoutBinding
    /**
     * Lazy like the view model, so it also captures episode as it stands at first use.
     */
    private val episodeNav by lazy { WorksEpisodeNavFragment.newInstance(uuid, "3", episode.toString()) }
    /**
     * Four background and text colour pairs, in the order the theme list shows them.
     */
    private val themes = listOf(ReaderTheme(Color.WHITE, Color.BLACK), ReaderTheme(Color.rgb(0xF5, 0xEB, 0xD0), Color.rgb(0x5B, 0x46, 0x36)),
        ReaderTheme(Color.rgb(0xCC, 0xE8, 0xCF), Color.rgb(0x2E, 0x4A, 0x32)), ReaderTheme(Color.BLACK, Color.WHITE))

    override fun onContentReady() {
        // Defaults to chapter 1 when the value is missing or not a number.
        episode = extra("episode")?.toIntOrNull() ?: 1
    }

    override fun initViews() {
        val webView = binding.webViewContainer.webView
        // A saved size of 0 means none was chosen, so only a positive size is applied.
        SPreferenceHelper.getInstance().getInt("reader_font_size", 0).takeIf { it > 0 }?.let { webView.setFontSize(it) }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Pushes the latest chapter text after every page load, so the text shows
                // whichever comes first, the page or the chapter data.
                webView.setContent(text)
                SPreferenceHelper.getInstance().getInt("reader_font_color", 0).takeIf { it != 0 }?.let { webView.setFontColor(it) }
            }
        }
        // Colour 0 counts as unset, so the web view keeps its own background.
        SPreferenceHelper.getInstance().getInt("reader_background_color", 0).takeIf { it != 0 }?.let { webView.setBackgroundColor(it) }
        // The settings panel is attached inside the content area and starts hidden until the
        // settings button is pressed.
        setting = ReaderSettingLayoutBinding.inflate(layoutInflater, binding.content, true)
        setting.root.visibility = View.GONE
        setting.rvReaderBg.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        setting.rvReaderBg.adapter = ThemeAdapter()
        // The RecyclerView is never shown. It only serves as the view handed to the touch
        // listener.
        binding.rvContent.visibility = View.GONE
        // These holders let the listener remember the press point and state between events.
        val downX = Ref.FloatRef()
        val downY = Ref.FloatRef()
        val touchListener = ReaderTouchListener(downX, downY, Ref.BooleanRef(), this)
        binding.rvContent.addOnItemTouchListener(touchListener)
        // Web view touches go through the same interception, so taps on the text reach the menu
        // toggle.
        binding.webViewContainer.onTouch = { touchListener.onInterceptTouchEvent(binding.rvContent, it) }
        // A step of 1 makes the slider stop only on whole chapter numbers.
        binding.sliderChapter.stepSize = 1f
        supportFragmentManager.beginTransaction().replace(binding.chapterLayout.id, episodeNav).commit()
        hideMenu()
    }

    override fun initListener() {
        binding.btnBack.setOnClickListener { finish() }
        // Chapters are 1-based, so chapter 1 is the lower bound.
        binding.btnPreChapter.setOnClickListener { if (episode > 1) loadChapter(episode - 1) else showToast("已经是第一章") }
        binding.btnNextChapter.setOnClickListener { if (episode < chapterCount) loadChapter(episode + 1) else showToast("已经是最后一章") }
        binding.btnDirectory.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START, false) }
        episodeNav.itemClickListener = {
            loadChapter(it.episodeNumber)
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.btnSetting.setOnClickListener { setting.root.visibility = if (setting.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        binding.sliderChapter.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            override fun onStopTrackingTouch(slider: Slider) {
                // A chapter loads only when the thumb is released on a different chapter, not
                // while it is dragged.
                if (slider.value.toInt() != episode) loadChapter(slider.value.toInt())
            }
        })
        val webView = binding.webViewContainer.webView
        setting.tvFontSizeAdd.setOnClickListener { if (!webView.isEnlargeTextAvailable) showToast("已是最大字号") }
        setting.tvFontSizeDecrease.setOnClickListener { if (!webView.isNarrowTextAvailable) showToast("已是最小字号") }
        setting.seekBarLight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is raised to at least 1 so the brightness never reaches 0. With a max
                // of 100, progress 0 gives 0.01 and progress 50 gives 0.5.
                window.attributes = window.attributes.apply { screenBrightness = progress.coerceAtLeast(1) / seekBar.max.toFloat() }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun initData() {
        viewModel.chapterData.observe(this) {
            // Takes the server's chapter number only when it is positive. Otherwise it keeps the
            // number that was requested.
            episode = it.episode.takeIf { number -> number > 0 } ?: episode
            binding.tvTitle.text = it.title
            text = it.text
            binding.webViewContainer.webView.setContent(text)
            episodeNav.updateEpisode(episode)
            updateSlider()
        }
        // The server's message is shown when there is one; otherwise a generic load-failed toast.
        viewModel.result.observe(this) { showToast(it.mes ?: "加载失败") }
        viewModel.awaitData()
        lifecycleScope.launchWhenCreated {
            // The count is the number of episode titles. A failed request counts as 0, and the
            // result is raised to 1, so the reader always has at least one chapter.
            chapterCount = runCatching { HomeRepository.getInstance().getEpisodeTitle(uuid, "literature").size }.getOrDefault(0).coerceAtLeast(1)
            updateSlider()
        }
    }

    private fun updateSlider() {
        // The upper bound is never below the current chapter, because the slider rejects a value
        // outside its range. It is also at least 2 so the range is never empty. For example, 12
        // chapters at chapter 3 gives 12, 1 chapter at chapter 1 gives 2, and a count of 1 while
        // on chapter 5 gives 5.
        binding.sliderChapter.valueTo = chapterCount.coerceAtLeast(episode).toFloat().coerceAtLeast(2f)
        binding.sliderChapter.value = episode.toFloat()
        // With a single chapter the slider stays visible but cannot be moved.
        binding.sliderChapter.isEnabled = chapterCount > 1
    }

    private fun loadChapter(episode: Int) {
        // Sets episode before the request, so the bounds checks on the buttons see the new chapter
        // at once; the observer may later replace it with the server's number.
        this.episode = episode
        viewModel.loadChapter(uuid, episode)
    }

    fun touchSlop() = ViewConfiguration.get(this).scaledTouchSlop

    /**
     * Menu visibility is judged by the top bar alone.
     */
    fun isMenuVisible() = binding.llTop.visibility == View.VISIBLE

    fun hideMenu() = setMenuVisible(false)

    /** A tap on the text shows the menu, or hides it with the settings panel. */
    fun onContentTap() = setMenuVisible(!isMenuVisible())

    private fun setMenuVisible(visible: Boolean) {
        val state = if (visible) View.VISIBLE else View.GONE
        listOf(binding.llTop, binding.btnBack, binding.btnDirectory, binding.btnMore, binding.btnSetting, binding.btnPreChapter,
            binding.btnNextChapter, binding.sliderChapter, binding.tvTitle).forEach { it.visibility = state }
        // Hiding the menu also closes the settings panel, but showing the menu leaves the panel
        // closed.
        if (!visible) setting.root.visibility = View.GONE
    }

    /**
     * Lists one swatch per theme, in the order of themes. A tap applies that theme to the web
     * view.
     */
    private inner class ThemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemSelectReaderBgBinding.inflate(layoutInflater, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val theme = themes[position]
            ItemSelectReaderBgBinding.bind(holder.itemView).imgBg.setBackgroundColor(theme.getBackgroundColor())
            holder.itemView.setOnClickListener { binding.webViewContainer.webView.setBackGround(theme) }
        }

        override fun getItemCount() = themes.size
    }
}
