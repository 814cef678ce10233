/*
 * Exposes a user's wallet and the withdraw/recharge switch map as read-only LiveData, each filled
 * by a repository call inside the base class's launch.
 */
package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.Wallet
import com.misalia.wanxiangapp.repository.UserRepository

class UserWalletViewModel(
    private val loadMore: Boolean = false,
) : BaseViewModel() {

    private val userRepository = UserRepository.getInstance()

    private val mutableWallet = MutableLiveData<Wallet?>()
    val wallet: LiveData<Wallet?> get() = mutableWallet
    /**
     * Starts at 0; nothing here updates it.
     */
    val wxCoin = MutableLiveData<Long?>(0)


    private val payState = MutableLiveData<HashMap<String, String>?>()
    val nowPayState: LiveData<HashMap<String, String>?> get() = payState


    //获取数据
    fun getData(page: Int) {
        launch {
            // Each call replaces the wallet with that page's result rather than appending.
            mutableWallet.value = userRepository.getWallet(
                page
            )
        }
    }

    /**
     *  获取提现/充值  状态
     */
    fun getWithdrawAndRechargeStatus() {
        launch {
            // Replaces any earlier switch map; the type allows null.
            payState.value = userRepository.paySwitch()
        }

    }

}
