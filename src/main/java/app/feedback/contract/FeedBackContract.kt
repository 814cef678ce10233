/*
 * Contract between the feedback list screen and its presenter: the presenter keeps the screen
 * between attachView and detachView and answers loads and praise requests through it.
 */
package app.feedback.contract

import com.misalia.wanxiangapp.entitiy.FeedBack

/**
 * My feedback: the list screen is the View, FeedBackPresenter loads its pages and removes a row.
 */
interface FeedBackContract {

    interface View {
        fun showFeedBacks(isRefresh: Boolean, feedBacks: List<FeedBack>)

        fun showError(msg: String)

        fun onPraiseResult(isSuccess: Boolean, position: Int)
    }

    abstract class Presenter {
        /**
         * Null before attachView and after detachView.
         */
        protected var mView: View? = null

        fun attachView(view: View) {
            mView = view
        }

        fun detachView() {
            mView = null
        }

        abstract fun praise(id: String, position: Int)

        abstract fun loadFeedBacks(isRefresh: Boolean, page: Int)
    }
}
