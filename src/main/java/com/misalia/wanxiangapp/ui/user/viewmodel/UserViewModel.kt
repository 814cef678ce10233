package com.misalia.wanxiangapp.ui.user.viewmodel

import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.util.ext.isDigits
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.AssetsDataBase
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.net.AppNetCodeException
import com.misalia.wanxiangapp.net.UploadFileManger
import com.misalia.wanxiangapp.repository.UserRepository
import com.misalia.wanxiangapp.ui.user.activity.SexOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The logged-in user's profile, read from the user's row in AppDataBase and updated whenever that
 * row changes; refresh() reloads the row from the backend and the setters save a field there first.
 * Without a login every value keeps its default.
 */
class UserViewModel(refreshOnStart: Boolean = false) : BaseViewModel() {
    private val mutableUser = MutableLiveData<User>()
    val user: LiveData<User> = mutableUser

    private val mutableNickName = MutableLiveData<String>()
    val nickName: LiveData<String> = mutableNickName

    private val mutableUserSign = MutableLiveData<String>()
    val userSign: LiveData<String> = mutableUserSign

    private val mutableUserIcon = MutableLiveData<String>()
    val userIcon: LiveData<String> = mutableUserIcon

    private val mutableSex = MutableLiveData<String>()
    val sex: LiveData<String> = mutableSex

    private val mutableBirthday = MutableLiveData<String>()
    val birthday: LiveData<String> = mutableBirthday

    // "province city" of the stored city id
    private val mutableArea = MutableLiveData<String>()
    val area: LiveData<String> = mutableArea

    // Tint of the scan button; the binding needs a value before its first pass.
    val textColor: LiveData<Int> = MutableLiveData(Color.BLACK)

    private val mutableFansCount = MutableLiveData(0)
    val fansCount: LiveData<Int> = mutableFansCount

    private val mutableFocusCount = MutableLiveData(0)
    val focusCount: LiveData<Int> = mutableFocusCount

    private val mutableWorkCount = MutableLiveData(0)
    val workCount: LiveData<Int> = mutableWorkCount

    private val mutableDailyClickStatus = MutableLiveData(false)
    val dailyClickStatus: LiveData<Boolean> = mutableDailyClickStatus

    val showUserWalletTip: LiveData<Boolean> = MutableLiveData(false)

    init {
        if (AppClient.isLogin()) {
            viewModelScope.launch {
                AppDataBase.getDatabase().userDao().findByUuidFlow(AppClient.uid).collect { user ->
                    user ?: return@collect
                    mutableUser.value = user
                    mutableNickName.value = user.nickname
                    mutableUserSign.value = user.signature
                    mutableUserIcon.value = user.icon
                    mutableSex.value = SexOptions().getOrNull(user.sex)
                    mutableBirthday.value = user.birthday
                    mutableArea.value = areaNames(user.area)
                    mutableFansCount.value = user.fansNumber
                    mutableFocusCount.value = user.focusNumber
                    mutableWorkCount.value = user.worksCount
                    mutableDailyClickStatus.value = user.dailyClickStatus == 1
                }
            }
            if (refreshOnStart) refresh()
        }
    }

    /** Reloads the user's row from the backend. */
    fun refresh() = launch { UserRepository.getInstance().updateUserInfo() }

    fun setArea(provinceId: Int, cityId: Int, names: String) = save { updateUserInfo(area = cityId.toString()) }

    fun setDate(date: String) = save { updateUserInfo(birthday = date) }

    fun setSex(sex: Int) = save { updateUserInfo(sex = sex) }

    /** Uploads the image as the avatar. */
    fun setIcon(image: Uri) = save { updateUserInfo(icon = upload(image, UploadFileManger.FOLDER_ICON)) }

    /** Uploads the image as the home page's background. */
    fun setBackground(image: Uri) = save { updateUserInfo(backgroundCover = upload(image, UploadFileManger.FOLDER_USER_BACKGROUND_COVER)) }

    // Uploads the image into the folder and gives its key.
    private suspend fun upload(image: Uri, folder: String): String {
        val bytes = withContext(Dispatchers.IO) {
            AppClient.getContext().contentResolver.openInputStream(image)!!.use { it.readBytes() }
        }
        val key = UploadFileManger.uploadUri(true, image, folder)
        if (!UploadFileManger.uploadBytes(bytes, folder, key)) throw AppNetCodeException(Result("-1", "上传失败", null))
        return key
    }

    // Saves on the backend, then reads the row back so every screen shows the saved value.
    private fun save(update: suspend UserRepository.() -> Unit) = launch {
        UserRepository.getInstance().update()
        UserRepository.getInstance().updateUserInfo()
    }

    // The stored area is a city's row id; its row's upid is the province.
    private suspend fun areaNames(area: String?): String? {
        if (area.isNullOrEmpty() || !area.isDigits()) return null
        val areaDao = AssetsDataBase.getInstance().areaDao
        val city = areaDao.getAreaById(area.toInt()) ?: return null
        return listOfNotNull(areaDao.getAreaById(city.upid)?.name, city.name).joinToString(" ")
    }

    class Factory(private val refreshOnStart: Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = UserViewModel(refreshOnStart) as T
    }
}
