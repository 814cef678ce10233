/*
 * Builds the home screen's tab list and checks the repository for events. queryEvents inserts a
 * competition tab into the shared list before setting hasMatches, so an observer of hasMatches
 * finds the tab already in tabs. The response's popup goes to dialogData either way.
 */
package com.misalia.wanxiangapp.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.home.tabs.HomeTabData
import app.ui.dialog.PopupModel.PopupItem
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.fragment.HotFragment
import com.misalia.wanxiangapp.ui.home.fragment.MatchFragment
import com.misalia.wanxiangapp.ui.home.fragment.SubjectFragment
import com.misalia.wanxiangapp.ui.home.fragment.WorksFragment

class HomeViewModel : BaseViewModel() {

    private val homeRepository = HomeRepository.getInstance()

    private val _hasMatches = MutableLiveData<Pair<Boolean, Int>>()
    val hasMatches: LiveData<Pair<Boolean, Int>> = _hasMatches

    private val _dialogData = MutableLiveData<PopupItem?>()
    val dialogData: LiveData<PopupItem?> = _dialogData

    /**
     * List order is display order. The works tabs build WorksFragment from the lambda's parameter.
     */
    private val _tabs = mutableListOf(
        HomeTabData(1000, AppClient.getInstance().getString(R.string.subject_recommend)) { SubjectFragment.newInstance() },
        HomeTabData(2000, AppClient.getInstance().getString(R.string.hot)) { HotFragment.newInstance() },
        HomeTabData("1", AppClient.getInstance().getString(R.string.cartoon), "cartoon_new") { WorksFragment.newInstance(it) },
        HomeTabData("3", AppClient.getInstance().getString(R.string.literature), "literature_new") { WorksFragment.newInstance(it) },
        HomeTabData("2", AppClient.getInstance().getString(R.string.music), "music_new") { WorksFragment.newInstance(it) },
        HomeTabData("4", AppClient.getInstance().getString(R.string.video), "video_new") { WorksFragment.newInstance(it) },
        HomeTabData("55", AppClient.getInstance().getString(R.string.photography), "photography_new") { WorksFragment.newInstance(it) },
        HomeTabData("56", AppClient.getInstance().getString(R.string.illustration), "Illustration_new") { WorksFragment.newInstance(it) },
    )

    /**
     * Returns the backing list itself, so a tab inserted later shows up here and the size grows by
     * one.
     */
    val tabs :List<HomeTabData>
        get() = _tabs

    /**
     * 比赛查询
     */
    fun queryEvents() {
        launch {
            val response = homeRepository.getEventShow()
            if (response.hasEvents()) {
                // Index 2 puts the tab after the two fixed tabs and shifts cartoon to index 3.
                // Nothing checks for an existing tab, so each call that finds events inserts
                // another one.
                _tabs.add(2, HomeTabData(3000, AppClient.getInstance().getString(R.string.competition_activities)) { MatchFragment.newInstance() })
                // The Int repeats the insertion index so observers know where the tab went.
                _hasMatches.value = Pair(true, 2)
            }
            // Set even when no events exist, including a null popup.
            _dialogData.value = response.popup
        }
    }

}
