/*
 * Shows one feedback entry passed in through the intent extras: its time and content, either the
 * handling result or a pending notice, and a horizontal row of attached images. initViews reads
 * the extras and fills the views, and initData wires the contact-service button. The nested
 * adapter loads each image string with Glide.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity

class FeedBackDetailActivity : BaseActivity() {

    override fun getLayoutId2(): Int {
        return R.layout.activity_feed_back_detail
    }

    /**
     * The unused View parameter lets this be passed as a click-listener method reference. It opens
     * the customer service screen.
     */
    private fun onContactServiceClick(view: View) {
        jumpToActivity(CustomerServiceActivity::class.java)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initData() {
        findViewById<AppCompatButton>(R.id.btnContactService).setOnClickListener(this::onContactServiceClick)
    }

    override fun initViews() {
        findViewById<Toolbar>(R.id.feedbackToolbar).setNavigationOnClickListener(this::onBackClick)
        findViewById<TextView>(R.id.tvToolbarTitle).text="反馈结果"
        // With no extras, nothing is filled in, and the info, result and image list stay as the
        // layout defines them.
        val bundle=intent.extras
        bundle?.let {
            findViewById<TextView>(R.id.tvFeedbackInfo).text="反馈时间: ${it.getString("createTime")}\n反馈意见: ${it.getString("feedbackContent")}"
            // The pending notice is shown if either the check time or the result is null or empty.
            // For example, a result text with no check time still counts as pending.
            findViewById<TextView>(R.id.tvFeedbackResult).text=if(it.getString("feedCheckTime").isNullOrEmpty()||it.getString("feedResult").isNullOrEmpty())"处理时间: 待处理\n万象创作: 尊敬的用户，非常感谢您对社区的督导，我们已经收到了您的反馈，最多7个工作日将反馈的结果下发至您的账号"
            else "处理时间: ${it.getString("feedCheckTime")}\n万象创作: ${it.getString("feedResult")}"

            // A horizontal manager makes the images scroll sideways in a single row.
            val manager =LinearLayoutManager(this)
            manager.orientation=LinearLayoutManager.HORIZONTAL
            findViewById<RecyclerView>(R.id.rvFeedbackImages).layoutManager=manager
            // A missing "feedBackImageList" extra gives a null list, which the adapter treats as
            // zero items.
            findViewById<RecyclerView>(R.id.rvFeedbackImages).adapter= ImageAdapter2(this,it.getStringArrayList("feedBackImageList"))
        }
    }

    /**
     * imageList may be null. getItemCount then returns 0, so onBindViewHolder is not called and
     * its null-safe get is not reached with a null list.
     */
    class ImageAdapter2(val context: Context,  val imageList:ArrayList<String>?) : RecyclerView.Adapter<ImageAdapter2.ImageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_feedback_image, parent, false)
            return ImageViewHolder(view)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            Glide.with(context)
                .load(imageList?.get(position))
                .into(holder.imageView)
        }

        override fun getItemCount(): Int {
            // For example, a list of 3 strings gives 3 items, and null gives 0.
            return imageList?.size?:0
        }

        /**
         * The ImageView is looked up once per holder, so a recycled holder reuses it on rebind
         * without searching again.
         */
        class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView = itemView.findViewById<ImageView>(R.id.ivFeedbackImage)
        }
    }
}
