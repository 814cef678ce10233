/*
 * Gathers a forum post and hands it to AddForumViewModel. Picked media go into imageList, which
 * the UploadImageAdapter grid shows. The red envelope comes back from SendRedEnvelopeActivity, and
 * the visibility comes from a bottom sheet. The toolbar's right text calls release, which derives
 * the post type from imageList. The releaseStatus observer then either posts viewModel.forum on
 * EventBus and finishes, or shows a toast on failure. All view access goes through binding, which
 * onContentReady sets.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.UploadImageAdapter
import app.ui.binding.ActivityAddForumBinding
import app.ui.binding.ForumPermissionDialogBinding
import app.util.ext.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.entitiy.UploadFileEntity
import com.misalia.widget.AppToolbar
import org.greenrobot.eventbus.EventBus

/**
 * A new forum post: title, text, up to nine pictures or one video, who may see it; released through
 * AddForumViewModel, which tells the forum (EventBus) of the post.
 */
class AddForumActivity : BaseActivity() {

    private lateinit var binding: ActivityAddForumBinding
    private val viewModel: AddForumViewModel by ViewModelLazy(AddForumViewModel::class, AddForumViewModelStore(this), AddForumViewModelFactory(this))
    /**
     * Handed to imageAdapter and read by release; onActivityResult appends to it.
     */
    val imageList = arrayListOf<UploadFileEntity>()
    val uploadDialog by lazy(AddForumImgSelectDialog)
    /**
     * No red envelope is the default, with -1 for both amount and count. permission is 1 for
     * public and 0 for private, the values the permission sheet passes.
     */
    var hasRedEnvelope = false
    var redEnvelopeId = -1L
    var redEnvelopeAmount = -1L
    var permission = 1
    private val imageAdapter: UploadImageAdapter by lazy {
        // Removing any item shows the add cell again; it does not repeat the nine-item or video
        // check that onActivityResult makes.
        UploadImageAdapter(this, imageList, { imageAdapter.removeItem(it); imageAdapter.setHideAdd(false) }, AddForumAddImageClick(this))
    }

    /** The red envelope that SendRedEnvelopeActivity sets: its coins and its count (carried in redEnvelopeId). */
    private val sendRedEnvelope = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        hasRedEnvelope = true
        redEnvelopeAmount = data.getLongExtra("money", -1L)
        redEnvelopeId = data.getLongExtra("count", -1L)
        binding.tvSendRedEnvelope.text = "红包：${redEnvelopeAmount}象币，${redEnvelopeId}个"
        binding.tvClearRedEnvelope.visibility = View.VISIBLE
    }

    override fun getLayoutId2() = R.layout.activity_add_forum

    override fun onContentReady() {
        // Binds to the first child of the content frame instead of inflating, so the binding wraps
        // the views already on screen.
        binding = ActivityAddForumBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun initViews() {
        binding.rvImg.layoutManager = GridLayoutManager(this, 3)
        binding.rvImg.adapter = imageAdapter
        findViewById<AppToolbar>(R.id.toolbar).setRightText("发布")
    }

    override fun initListener() {
        val toolbar = findViewById<AppToolbar>(R.id.toolbar)
        toolbar.setBackOnClickListener { finish() }
        toolbar.setRightOnClickListener { release() }
        binding.tvClearRedEnvelope.setOnClickListener(AddForumClearRedEnvelopeClick(this))
        binding.llSendRedEnvelope.setOnClickListener { sendRedEnvelope.launch(Intent(this, SendRedEnvelopeActivity::class.java)) }
        binding.llPermission.setOnClickListener {
            val dialog = BottomSheetDialog(this)
            // Called with 1 for the public button and 0 for the private one; cancel changes
            // nothing.
            val selected = AddForumPermissionSelected(this)
            val permissionBinding = ForumPermissionDialogBinding.inflate(layoutInflater)
            permissionBinding.btnPublic.setOnClickListener { selected(1); dialog.dismiss() }
            permissionBinding.btnPrivate.setOnClickListener { selected(0); dialog.dismiss() }
            permissionBinding.tvCancel.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(permissionBinding.root)
            dialog.show()
        }
    }

    override fun initData() {
        // On false the activity stays open after the toast, so release can be tried again.
        viewModel.releaseStatus.observe(this) { released ->
            if (released) {
                // viewModel.forum is read only here, after releaseStatus has turned true.
                EventBus.getDefault().post(viewModel.forum)
                finish()
            } else showToast("发布失败")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each picked URI becomes an entry. Its MIME type from the content resolver marks videos:
        // video/mp4 counts as a video, while image/jpeg or an unknown type does not.
        uploadDialog.pickedImages(requestCode, resultCode, data).forEach {
            imageList.add(UploadFileEntity(fileUri = it, isVideo = contentResolver.getType(it)?.startsWith("video") == true))
        }
        imageAdapter.notifyDataSetChanged()
        // Hides the add cell at nine items or once any video is present. For example, eight
        // pictures plus one more reach nine and hide it, and a single video hides it at once.
        imageAdapter.setHideAdd(imageList.size >= 9 || imageList.any { it.isVideo })
    }

    private fun release() {
        // 0 is text only, 2 has a video, and 1 is pictures only. The video test comes first, so a
        // list holding both a picture and a video is type 2.
        val type = when {
            imageList.isEmpty() -> 0
            imageList.any { it.isVideo } -> 2
            else -> 1
        }
        // Title and text are trimmed, and null becomes empty. The red envelope fields are passed
        // as they are, which is -1 when none was set.
        viewModel.releaseForum(binding.etTitle.text?.toString()?.trim().orEmpty(), binding.etInfo.text?.toString()?.trim().orEmpty(),
            imageList, type, redEnvelopeAmount, redEnvelopeId, permission)
    }
}
