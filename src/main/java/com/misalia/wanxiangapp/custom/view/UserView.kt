/*
 * Shows an author's avatar, nickname and one secondary line in the inflated layout, with the
 * follow toggle always hidden.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.UserViewBinding
import com.misalia.wanxiangapp.entitiy.Author

/**
 * A user's avatar, name and a second line (the time of the post or message, else the signature).
 */
class UserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = UserViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // the lists that follow a user have their own button beside this view
        binding.toggleBtnFollow.visibility = View.GONE
    }

    fun setData(author: Author?) {
        // A null author leaves the view showing whatever it had before.
        author ?: return
        binding.userIconView.setData(author)
        binding.tvUserName.text = author.nickname.orEmpty()
        // A non-null createTime wins even when empty. The signature, or empty text, shows only
        // when createTime is null.
        binding.tvUserSign.text = author.createTime ?: author.signature.orEmpty()
    }
}
