/*
 * Base screen where a new work's info is filled in before release; subclasses supply the works
 * list to open afterwards, the default category id and the cover ratio. The content path and
 * category come from the extras, and the category falls back to getDefaultCateId when it is
 * missing or empty. Fields are bound to the view model through data binding. The cover comes from
 * the upload dialog's result, the categories from a dialog fed by cateTags, and the release date
 * from its own dialog. release checks the name and cover, then waits for the view model's release
 * before opening getLaunchClass and closing.
 */
package com.misalia.wanxiangapp.ui.create.activity.base

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingActivity
import app.ui.binding.CompleteWorksInfoBinding
import app.util.ext.showToast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.CateTag
import com.misalia.wanxiangapp.ui.create.activity.CartoonContentPicker
import com.misalia.wanxiangapp.ui.create.activity.CreateCartoonInfoUploadImageDialogInit
import com.misalia.wanxiangapp.ui.create.activity.ReleaseDateTypeDialogFactory
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteWorksInfoViewModel
import kotlinx.coroutines.launch

/**
 * The info of a new music, video, photo or illustration work whose content was picked before:
 * cover, name, description, categories and when it comes out. Release uploads it in the background
 * and goes to the kind's works list (getLaunchClass).
 */
abstract class BaseCompleteWorksInfoActivity : BaseBindingActivity<CompleteWorksInfoBinding>() {

    /**
     * onContentReady reads content_path and cate_id from the bundles built here.
     */
    companion object BaseFactory {
        private const val CONTENT_PATH = "content_path"
        private const val CATE_ID = "cate_id"

        /** The picked content: a file, or images' paths joined by ",". */
        fun buildArgs(contentPath: String) = bundleOf(CONTENT_PATH to contentPath)

        fun createBundle(path: String, fileType: Int, cateId: String) =
            bundleOf(CONTENT_PATH to path, "file_type" to fileType, CATE_ID to cateId)
    }

    private val viewModel: CompleteWorksInfoViewModel by viewModels()

    private val uploadImageDialog by lazy { CreateCartoonInfoUploadImageDialogInit.instance() }

    private val releaseDateTypeDialog by lazy { ReleaseDateTypeDialogFactory() }

    private var contentPath = ""

    private var cateId = ""

    /** The works list of the kind, opened once the work is released. */
    abstract fun getLaunchClass(): Class<*>

    /** The screen that the content was picked or previewed in. */
    abstract fun getHomeClass(): Class<*>

    abstract fun getDefaultCateId(): String

    /** The cover's width to height. */
    abstract fun getCoverSize(): Array<Int>

    override fun getLayoutId(): Int = R.layout.activity_complete_works_info

    override fun onContentReady() {
        // A missing path becomes an empty string and is passed to release in that form.
        contentPath = intent.extras?.getString(CONTENT_PATH).orEmpty()
        // An empty cate_id counts as missing: buildArgs never sets one, so that path always takes
        // the subclass default.
        cateId = intent.extras?.getString(CATE_ID).orEmpty().ifEmpty { getDefaultCateId() }
    }

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.toolbar.setBackOnClickListener { finish() }
        binding.coverView.setOnClickListener { uploadImageDialog.show(supportFragmentManager, "") }
        // The tap asks the view model for the sub-categories of cateId; the dialog opens when
        // cateTags then emits, through the observer in initData.
        binding.llWorksCate.setOnClickListener { viewModel.getSecondCate(cateId) }
        binding.llReleaseDate.setOnClickListener { releaseDateTypeDialog.show(supportFragmentManager, "") }
        binding.imgCloseDate.setOnClickListener { setReleaseDate(null) }
        // A pick from the date dialog goes straight into setReleaseDate, the same path the close
        // icon takes with null.
        releaseDateTypeDialog.onSelected = ::setReleaseDate
        binding.btnCreate.setOnClickListener { release() }
    }

    override fun initData() {
        viewModel.cateTags.observe(this) { chooseCategories(it, viewModel.cateIds, viewModel.cateNames) }
    }

    private fun setReleaseDate(date: String?) {
        // A null date hides the date row through showReleaseDate; any string shows it.
        viewModel.releaseDate.value = date
        viewModel.showReleaseDate.value = date != null
    }

    private fun release() {
        when {
            // The name is checked before the cover, so only the first missing field is reported.
            viewModel.name.value.isNullOrEmpty() -> showToast("请输入作品名")
            viewModel.cover.value.isNullOrEmpty() -> showToast("请上传作品封面")
            else -> lifecycleScope.launch {
                // The list is opened only after release returns, and it receives update_type 0.
                viewModel.release(cateId, contentPath)
                @Suppress("UNCHECKED_CAST")
                jumpToActivity(getLaunchClass() as Class<out Activity>, bundleOf("update_type" to 0))
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val image = uploadImageDialog.pickedImage(requestCode, resultCode, data) ?: return
        // A pick the dialog does not claim, or a failed copy, leaves the cover unchanged.
        viewModel.cover.value = CartoonContentPicker.copy(this, image, ".jpg") ?: return
    }
}

/** The work's categories, ticked in a dialog among tags; confirmed, their ids and names are set. */
fun Activity.chooseCategories(tags: List<CateTag>, cateIds: MutableLiveData<Array<String>>, cateNames: MutableLiveData<String>) {
    // Starts from each tag's own isSelect, so ticks from an earlier showing carry over.
    val checked = BooleanArray(tags.size) { tags[it].isSelect }
    // Each tick sets isSelect on its tag at once, and cancelling does not reset it, so the next
    // showing starts from those ticks.
    MaterialAlertDialogBuilder(this)
        .setTitle("作品分类")
        .setMultiChoiceItems(tags.map { it.name }.toTypedArray(), checked) { _, which, isChecked ->
            tags[which].isSelect = isChecked
        }
        .setPositiveButton("确定") { _, _ ->
            val selected = tags.filter { it.isSelect }
            // Confirming with nothing ticked sets an empty array and an empty name string.
            cateIds.value = selected.map { it.id }.toTypedArray()
            // Names are joined with "、", and a null name adds nothing between the separators: tags
            // A, null, C give "A、、C".
            cateNames.value = selected.joinToString("、") { it.name.orEmpty() }
        }
        .show()
}
