/*
 * Shows and edits the signed-in user's profile through a UserViewModel that data binding attaches
 * to the layout, so the bound fields follow its LiveData. Each row's click opens its own editor:
 * the image dialog, the text-edit screen, a sex NumberPicker dialog, a date picker seeded from the
 * saved birthday, or an area picker seeded from the area table. The picked image returns through
 * onActivityResult and goes to setIcon. Messages from viewModel.result appear as toasts.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SexPickerDialogBinding
import app.ui.binding.UserInfoBinding
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import app.util.ext.startActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.custom.dialog.AreaPickerDialog
import com.misalia.wanxiangapp.custom.dialog.DatePickerDialog
import com.misalia.wanxiangapp.db.AssetsDataBase
import com.misalia.wanxiangapp.ui.user.viewmodel.UserViewModel
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Edits the own profile: the avatar (uploaded), nickname and signature (ModifyTextInfoActivity),
 * sex, birthday and area; each is saved on the backend and then shown from the user's row.
 */
class UserInfoActivity : BaseActivity() {

    val viewModel: UserViewModel by viewModels(factoryProducer = UserViewModelFactory)

    /** The sex picked in the sex dialog, as an index of SexOptions. */
    var selectedSex = 2

    /**
     * Assigned in setupCustomContent. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserInfoBinding

    /**
     * Lazy, so one instance both shows the picker and later reads its result in onActivityResult.
     * A new instance there would not match the dialog that was shown.
     */
    private val uploadImageDialog by lazy { UploadImageDialogFactory().apply { setDialogTitle("更换头像") } }

    override fun useCustomContent() = true

    override fun setupCustomContent() {
        binding = UserInfoBinding.inflate(layoutInflater)
        binding.userViewModel = viewModel
        // Without a lifecycleOwner the binding cannot observe the view model's LiveData, and the
        // bound fields would never refresh.
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A result whose mes is null produces no toast.
        viewModel.result.observe(this) { result -> result.mes?.let { showToast(it) } }
    }

    override fun initListener() {
        binding.imgUserIcon.setOnClickListener { uploadImageDialog.show(supportFragmentManager, "") }
        binding.userNickName.setOnClickListener {
            // true marks the nickname edit; the signature row below passes false. The current
            // value may be null before the user loads.
            startActivity(ModifyTextInfoActivity::class.java, ModifyTextInfoActivity.createBundle(true, viewModel.nickName.value))
        }
        binding.userSign.setOnClickListener {
            startActivity(ModifyTextInfoActivity::class.java, ModifyTextInfoActivity.createBundle(false, viewModel.userSign.value))
        }
        binding.userSex.setOnClickListener { showSexPicker() }
        binding.userBirthday.setOnClickListener {
            // the saved birthday, "yyyy-MM-dd", else today
            val today = Calendar.getInstance()
            // "1995-07-03" splits to [1995, 7, 3] and is used as is. "1995-07", a null birthday or
            // any part that fails toIntOrNull leaves fewer than three numbers, so today's date is
            // used. MONTH is 0-based, hence +1, so both branches give a month from 1 to 12.
            val date = viewModel.user.value?.birthday?.split("-")?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 3 }
                ?: listOf(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
            DatePickerDialog(this, date[0], date[1], date[2], DatePickedListener(this)).show2()
        }
        binding.userArea.setOnClickListener {
            // Launched in lifecycleScope, so the DAO work is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {
                val areaDao = AssetsDataBase.getInstance().areaDao
                // area holds a city id as text. A non-numeric value or an id not in the table
                // leaves city null, and the picker opens with nothing preselected.
                val city = viewModel.user.value?.area?.toIntOrNull()?.let { areaDao.getAreaById(it) }
                val provinces = areaDao.getRootAddresses()
                // A known city preselects its parent (city.upid) and itself in the picker.
                if (city != null) AreaPickerDialog(this@UserInfoActivity, AreaDialogSubmit(this@UserInfoActivity)).showSelected(provinces, city.upid, city.id)
                else AreaPickerDialog(this@UserInfoActivity, AreaDialogSubmit(this@UserInfoActivity)).showSelected(provinces)
            }
        }
    }

    override fun initData() {}

    private fun showSexPicker() {
        val picker = SexPickerDialogBinding.inflate(layoutInflater)
        picker.sexPicker.minValue = 0
        // Indices 0 through size-1 line up one to one with displayedValues.
        picker.sexPicker.maxValue = SexOptions().size - 1
        picker.sexPicker.displayedValues = SexOptions()
        // The saved sex takes precedence. selectedSex, initially 2, is used only when the user or
        // its sex is absent.
        picker.sexPicker.value = viewModel.user.value?.sex ?: selectedSex
        DialogBuilder(this).setTitle("性别").setContentView(picker.root)
            .setNegativeButton("取消")
            .setPositiveButton("确定") { view ->
                selectedSex = picker.sexPicker.value
                // selectedSex is updated first, so it already holds the new choice when
                // SexPickerClickListener runs.
                SexPickerClickListener(this)(view)
            }
            .build().show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-null result from pickedImage reaches setIcon. Any other activity result
        // passes through untouched.
        uploadImageDialog.pickedImage(requestCode, resultCode, data)?.let { viewModel.setIcon(it) }
    }
}
