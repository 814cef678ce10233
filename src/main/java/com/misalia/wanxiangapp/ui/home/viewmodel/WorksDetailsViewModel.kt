package com.misalia.wanxiangapp.ui.home.viewmodel

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.CommonRepository
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.entity.WorksDetails
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity

/**
 * A cartoon's ("1") or literature's ("3") details page: the works, and whether its author is followed.
 */
class WorksDetailsViewModel : BaseViewModel() {
    var type: String = "1"

    private val _worksData = MutableLiveData<WorksDetails>()
    val worksData: LiveData<WorksDetails> get() = _worksData

    private val _isFocus = MutableLiveData<Boolean>()
    val isFocus: LiveData<Boolean> get() = _isFocus

    fun loadDetails(worksId: String, type: String) {
        this.type = type
        launch {
            val repository = HomeRepository.getInstance()
            val details = (if (type == "3") repository.getLiteratureDetails(worksId)
            else repository.getCartoonDetails(worksId)).handleResult()
            _worksData.value = details
            details.author?.let { _isFocus.value = CommonRepository.getInstance().isFocus(it._id) }
        }
    }

    fun onAuthorClick(view: View) {
        val author = worksData.value?.author ?: return
        view.context.startActivity(Intent(view.context, UserHomeActivity::class.java).putExtra("user_uuid", author._id))
    }
}
