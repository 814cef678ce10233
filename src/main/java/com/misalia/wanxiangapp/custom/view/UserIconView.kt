/*
 * Shows a user avatar in one ImageView and an optional decorative frame in a second, both taken
 * from the inflated binding. setData maps an Author or User to setUserIconAndFrame, which loads
 * the icon through loadUserIcon and loads the frame only for VIP users. Icons starting with "http"
 * are loaded by URL through ImageLoader, other non-empty strings as a local File, and null, empty
 * or UrlConstant.imgUrlValue fall back to the round launcher icon. An optional callback runs when
 * a Glide load either succeeds or fails.
 */
package com.misalia.wanxiangapp.custom.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.glide.ImageLoader
import app.ui.binding.UserIconBinding
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.entitiy.Author
import com.misalia.wanxiangapp.entitiy.User
import java.io.File

class UserIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the icon and frame views become children of this layout
     * before any setter can run.
     */
    private val binding = UserIconBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Calls loadFinish only on success; returning false lets Glide still put the drawable into the
     * target.
     */
    class LoadSuccessListener(private val loadFinish: () -> Unit) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            loadFinish()
            return false
        }

        override fun onLoadFailed(e: GlideException?,model: Any?,target: Target<Drawable>?,isFirstResource: Boolean): Boolean {
            return false
        }

    }

    /**
     * Calls loadFinish only on failure; returning false lets Glide still show the error drawable.
     */
    class LoadFailListener(private val loadFinish: () -> Unit) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onLoadFailed(e: GlideException?,model: Any?,target: Target<Drawable>?,isFirstResource: Boolean): Boolean {
            loadFinish()
            return false
        }

    }



    /**
     * A non-VIP call clears the frame so that a frame set by an earlier call does not stay
     * visible.
     */
    fun setUserIconAndFrame(userIcon:String?,userFame:String? = null,isVip: Boolean = false){
        setUserIcon(userIcon)
        if (isVip) {
            setUserFrame(userFame)
        } else {
            binding.userIconFrame.setImageDrawable(null)
        }
    }

    fun loadUserIcon(userIcon: String?, loadFinish: (() -> Unit)? = null){
        if (userIcon == null) {
            binding.imgUserIcon.setImageResource(R.mipmap.ic_launcher_round)
            return
        }
        val imageView = binding.imgUserIcon
        // The UrlConstant.imgUrlValue value counts as no image: it becomes "" and ends in the
        // default icon, just like an empty string.
        val imagePath = if(userIcon == UrlConstant.imgUrlValue){
            null
        }else {
            userIcon
        }?:""
        if(imagePath.isEmpty()){
            imageView.setImageResource(R.mipmap.ic_launcher_round)
        }else if(imagePath.startsWith("http")){
            // Skips the load entirely when the view's Activity is already destroyed, so no
            // placeholder is shown and loadFinish is not called.
            if (imageView.context != null && imageView.context is Activity && (imageView.context as Activity).isDestroyed) return
            ImageLoader.getManager(imageView.context).load(imagePath)
                .placeholder(R.drawable.img_load)
                .error(R.mipmap.ic_launcher_round)
                .dontAnimate()
                .apply {
                    // Registering both listeners makes loadFinish run once on either outcome;
                    // without a callback, no listener is added.
                    if(loadFinish != null){
                        addListener(LoadSuccessListener(loadFinish))
                        addListener(LoadFailListener(loadFinish))
                    }
                }
                .into(imageView)
        }else{
            val imageFile = File(imagePath)
            if (imageView.context != null && imageView.context is Activity && (imageView.context as Activity).isDestroyed) return
            ImageLoader.getManager(imageView.context).load(imageFile)
                .placeholder(R.drawable.img_load)
                .error(R.mipmap.ic_launcher_round)
                .dontAnimate()
                .apply {
                    if(loadFinish != null){
                        addListener(LoadSuccessListener(loadFinish))
                        addListener(LoadFailListener(loadFinish))
                    }
                }
                .into(imageView)
        }
    }

    fun setUserFrame(userFrame: String?){
        // Setting resource 0 clears the frame image for null, empty or the imgUrlValue sentinel.
        if (userFrame.isNullOrEmpty() || userFrame == UrlConstant.imgUrlValue) {
            binding.userIconFrame.setImageResource(0)
            return
        }
        val imageView = binding.userIconFrame
        // Only remote frames are loaded; any other value clears the frame
        val imagePath = if(!userFrame.isEmpty() && userFrame.startsWith("http")){
            userFrame
        }else {
            null
        }?:""
        if(imagePath.isEmpty()){
            imageView.setImageResource(0)
        }else if(imagePath.startsWith("http")){
            if (imageView.context != null && imageView.context is Activity && (imageView.context as Activity).isDestroyed) return
            // Placeholder and error are both 0, so the frame stays blank while loading and after a
            // failed load.
            ImageLoader.getManager(imageView.context).load(imagePath)
                .placeholder(0)
                .error(0)
                .dontAnimate()
                .into(imageView)
        }else{
            val imageFile = File(imagePath)
            if (imageView.context != null && imageView.context is Activity && (imageView.context as Activity).isDestroyed) return
            ImageLoader.getManager(imageView.context).load(imageFile)
                .placeholder(0)
                .error(0)
                .dontAnimate()
                .into(imageView)
        }
    }

    fun setUserIcon(userIcon: String?){
        loadUserIcon(userIcon = userIcon)
    }

    /**
     * Sets the drawable directly, without Glide, placeholder or callback.
     */
    fun setUserIcon(@DrawableRes resId: Int){
        binding.imgUserIcon.setImageResource(resId)
    }

    fun setUserIcon(drawable: Drawable){
        binding.imgUserIcon.setImageDrawable(drawable)
    }

    fun setData(author: Author?){
        // A null Author leaves the current icon and frame unchanged.
        author?:return
        val icon = author.icon
        val frame = author.userIconFrame
        // Only a vip value of exactly 0 means not VIP: null gives true, 0 gives false and 2 gives
        // true.
        val vip = (author.vip == null || author.vip != 0)
        setUserIconAndFrame(
            userIcon = icon,
            userFame = frame,
            isVip = vip
        )
    }
    /**
     * Applies the same mapping as the Author overload, so a null vip is also treated as VIP here.
     */
    fun setData(user: User?){
        user?:return
        val icon = user.icon
        val frame = user.userIconFrame
        val vip = (user.vip == null || user.vip != 0)
        setUserIconAndFrame(
            userIcon = icon,
            userFame = frame,
            isVip = vip
        )
    }

}
