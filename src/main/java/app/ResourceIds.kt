/*
 * Gives R view ids second names grouped in ViewIds; each value is the same int as its R.id, and
 * some names differ from the layout's, as tilCount is R.id.inputLayout and contentStub is
 * R.id.dialogContent.
 */
package app

import com.misalia.wanxiangapp.R

/**
 * Names for view ids as some classes read them: dialog_base's (CustomDialog), works_operation_pop's
 * (EpisodeAdapter), the album cover's card (AlbumWorksCoverItem) and the coin amounts (CoinAmountAdapter).
 */
object ResourceIds {
    object ViewIds {
        val titleView = R.id.tvDialogTitle
        val closeButton = R.id.btnClose
        val contentStub = R.id.dialogContent
        val tvRelease = R.id.tvRelease
        val tvModify = R.id.tvModify
        val card = R.id.card
        val etCount = R.id.etCount
        val tilCount = R.id.inputLayout
        val tvCount = R.id.tvCount
        val tvInfo = R.id.tvInfo
    }
}
