/*
 * Returns a fresh UserViewModel.Factory built with true on each call, so no factory is shared.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.lifecycle.ViewModelProvider

import com.misalia.wanxiangapp.ui.user.viewmodel.UserViewModel

object UserViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = UserViewModel.Factory(true)
}
