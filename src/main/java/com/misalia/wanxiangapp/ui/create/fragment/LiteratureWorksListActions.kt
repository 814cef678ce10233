/*
 * Callbacks behind the literature works list. They supply a cover tile for the adapter and the add
 * tile's action, which opens the create-type dialog. The dialog has two answers: open the draft
 * editor for the list's release type, or pick one txt file. A suspend step lays a work's review
 * copy over its row and redraws it. Everything acts through the given LiteratureWorksListFragment,
 * whose createTypeDialog, releaseType and adapter must be ready.
 */
package com.misalia.wanxiangapp.ui.create.fragment

import app.ui.create.adapter.WorksDataItem
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.repository.CreateWorksRepository
import com.misalia.wanxiangapp.ui.create.activity.LiteratureDraftEditActivity
import file.picker.PickerResult

/** The cover tile of a literature work. */
internal class CoverViewType : WorksDataItem() {
    override fun getItemLayoutId(): Int = R.layout.item_create_literature_cover

    override fun getDimensionRatio(): String = "3:4"
}

/** The add tile asks how the new work begins. */
internal class AdapterItemListener(private val fragment: LiteratureWorksListFragment) : () -> Unit {
    override fun invoke() = fragment.createTypeDialog.show()
}

/** Written with the create tools: a new draft in the editor, to be released as the list's type. */
internal class CreateTypeDialogConfirm(private val fragment: LiteratureWorksListFragment) : () -> Unit {
    override fun invoke() {
        val intent = android.content.Intent(fragment.requireContext(), LiteratureDraftEditActivity::class.java)
        // createBundle may give null, and then the editor starts with no extras.
        LiteratureDraftEditActivity.createBundle(fragment.releaseType, true)?.let { intent.putExtras(it) }
        fragment.startActivity(intent)
    }
}

/** From an uploaded document: one txt, whose path comes back under request code 2. */
internal class CreateTypeDialogCancel(private val fragment: LiteratureWorksListFragment) : () -> Unit {
    override fun invoke() {
        PickerResult.Builder(fragment)
            .setFileFormats("txt")
            .setPickFileCount(1)
            .setRequestCode(2)
            .start()
    }
}

/**
 * A work whose change waits for review (4) or is submitted (8) shows the changed name, intro and
 * cover that the review holds.
 */
internal suspend fun fetchUpdateTask(worksData: WorksData, fragment: LiteratureWorksListFragment, position: Int) {
    val content = try {
        CreateWorksRepository.getInstance().loadWorksForReview("3", worksData.id)
    } catch (e: Exception) {
        // Any failure leaves the row as it was, with isUpdateData unset, and skips the redraw.
        return
    }
    // Each field falls back to the row's own value when the review copy lacks it, so a review that
    // changed only the name keeps the old intro and cover.
    worksData.name = content.name ?: worksData.name
    worksData.desc = content.desc ?: worksData.desc
    worksData.cover = content.cover ?: worksData.cover
    worksData.isUpdateData = true
    // position must still be this row's index when the suspend load returns.
    fragment.adapter.notifyItemChanged(position)
}
