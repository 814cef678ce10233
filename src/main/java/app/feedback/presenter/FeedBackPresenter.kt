/*
 * Sends feedback requests through RetrofitManager and passes each outcome to the attached view, if
 * there is one.
 */
package app.feedback.presenter

import app.feedback.contract.FeedBackContract
import app.ui.base.RequestCallback
import com.misalia.wanxiangapp.entitiy.FeedBack
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.net.RetrofitManager

class FeedBackPresenter : FeedBackContract.Presenter() {
    override fun praise(id: String, position: Int) {
        // position is returned unchanged so the view can update the praised row; the success
        // payload itself is ignored.
        RetrofitManager.apiService().praiseFeedBack(id).subscribe(RetrofitManager.messageObserver(object : RequestCallback<String>() {
            override fun onError(msg: String) {
                mView?.onPraiseResult(false, position)
            }

            override fun onSuccess(data: String) {
                mView?.onPraiseResult(true, position)
            }

        }))
    }

    override fun loadFeedBacks(isRefresh: Boolean, page: Int) {
        RetrofitManager.apiService().getFeedBackList(page).subscribe(RetrofitManager.dataObserver(object :
            RequestCallback<PageEntity<FeedBack>>() {
            override fun onError(msg: String) {
                mView?.showError(msg)
            }

            override fun onSuccess(data: PageEntity<FeedBack>) {
                // isRefresh is forwarded so the view can choose between replacing and appending;
                // data.data is asserted non-null and throws if absent.
                mView?.showFeedBacks(isRefresh, data.data!!)
            }

        }))
    }

}
