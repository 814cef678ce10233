/*
 * A singleton repository that forwards account, payment, social and settings requests to the API
 * service, and most methods unwrap the response through handleResult or isSuccessOrThrowException.
 * Purchase methods chain calls: they create an order, then use its order number to fetch a payment
 * certificate, or to query or commit the order. That step is chosen by a numeric pay style.
 * Following a user and refreshing the current user's info also write the user record, found by
 * AppClient.getUid(), back through AppDataBase's user DAO.
 */
package com.misalia.wanxiangapp.repository

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.net.RetrofitManager

class UserRepository private constructor() {
    /**
     * A getter rather than a stored value, so each call asks RetrofitManager.getApiService() again
     * instead of keeping the service from construction time.
     */
    private val apiService get() = RetrofitManager.getApiService()

    //私有静态实例，使用volatile保证多线程访问的准确性
    companion object {
        // Double-checked locking. The outer null check skips the lock once an instance exists, and
        // the inner check stops two threads that both passed the outer check from each building
        // one.
        @Volatile
        private var instance: UserRepository? = null
        fun getInstance() =
                instance ?: synchronized(this) {
                    instance ?: UserRepository().also { instance = it }
                }
    }

    // 登录
    suspend fun login(tel: String?, email: String?, password: String, type: Int) =
            apiService.login(tel, email, password, type)

    // 短信登录
    suspend fun loginBySms(tel: String, smsCode: String) = apiService.loginBySms(tel, smsCode)

    /**
     * Calls the register endpoint and passes password for two of its parameters.
     */
    suspend fun thirdPartyLogin(tel: String?, email: String?, password: String, smsCode: String?): Result<JsonElement> {
        return apiService.register(tel, email, password, password, smsCode)
    }

    /**
     * Sends only the number to the SMS-code endpoint, while sendSmsCode adds canal and uses the
     * typed variant.
     */
    suspend fun checkTel(tel: String) = apiService.requestSmsCode(tel)

    suspend fun sendSmsCode(tel: String, canal: String) = apiService.requestSmsCodeForType(tel, canal)

    suspend fun bindThirdParty(tel: String, smsCode: String, password: String): Result<JsonElement> {
        // smsCode fills both the second and third parameters of bindThirdParty.
        return apiService.bindThirdParty(tel, smsCode, smsCode, password)
    }

    /**
     * 获取我的会员信息
     */
    suspend fun getVipInfo() = apiService.getVipInfo()

    /**
     * 查询订单
     */
    suspend fun queryOrder(orderNumber: String) = apiService.queryOrder(orderNumber)

    /**
     * 提醒开关
     */
    suspend fun noticeSwitch(type: Int, switch: Int) =
            apiService.noticeSwitch(type, switch).isSuccess

    /**
     * 查询我的钱包-信息
     */
    suspend fun getWallet(page: Int) = apiService.getWallet(page).handleResult()

    /**
     * 查询支付开关
     */
    suspend fun paySwitch() = apiService.paySwitch().handleResult()

    /**
     * 最近观看
     */
    suspend fun recentlyWatch(uid: String, showMore: Boolean? = null) =
            apiService.recentlyWatch(uid, showMore).handleResult()

    /**
     * 粉丝
     */
    suspend fun getMyFans(page: Int) = apiService.getMyFans(page).handleResult()

    /**
     * 关注
     */
    suspend fun getFollow(page: Int) = apiService.getFollow(page).handleResult()

    /**
     * 完成任务
     */
    suspend fun finishTask(taskName: String) = apiService.finishTask(taskName).handleResult()

    /**
     * 我的任务
     */
    suspend fun getMyTasks() = apiService.getMyTasks().handleResult()


    /**
     * 查询用户个人信息
     */
    suspend fun getUserInfo(uid: String) = apiService.getUserInfo(uid).handleResult()

    /**
     * Every field defaults to null, so a caller names only the fields it sets. The result is the
     * response passed through isSuccessOrThrowException.
     */
    suspend fun updateUserInfo(
            nickName: String? = null,
            icon: String? = null,
            signature: String? = null,
            backgroundCover: String? = null,
            area: String? = null,
            birthday: String? = null,
            sex: Int? = null,
            iconFrame: String? = null
    ) = apiService.updateUserInfo(nickName, icon, signature, backgroundCover, area, birthday, sex, iconFrame).isSuccessOrThrowException()

    //关注用户
    suspend fun userFocus(uid: String, isFocus: Boolean) =
            (if (!isFocus) apiService.focusUser(uid) else apiService.cancelFocus(uid)).let {
                // isFocus is the current state: false calls focusUser and true calls cancelFocus.
                // On success the stored user's focusNumber moves by one, so 5 becomes 6 after
                // following and 4 after unfollowing. If no local record exists, nothing is
                // written, and the server result is still returned.
                val result = it.isSuccess
                if (result) {
                    val user = AppDataBase.getInstance().userDao().findByUuidSuspend(AppClient.getUid())
                    user?.let {
                        it.focusNumber = if (isFocus) user.focusNumber - 1 else user.focusNumber + 1
                        AppDataBase.getInstance().userDao().insertSuspend(user)
                    }
                }
                result
            }

    //购买会员
    suspend fun buyVip(vipType: Int, payType: Int) =
            apiService.buyVip(vipType, payType)

    /**
     * Always orders vip type 3. The order number in info then goes to getPayCertificate, which
     * returns null for pay types it does not handle.
     */
    suspend fun buyVipByCash(payType: Int) =
            apiService.buyVip(3, payType).let {
                if (it.isSuccessOrThrowException()) {
                    getPayCertificate(payType, it.info)
                } else {
                    null
                }
            }

    //购买玩象币
    suspend fun buyWxCoin(
            quantity: Long,
            payStyle: Int
    ): String? {
        // The unwrapped order number feeds getPayCertificate, so the returned string depends on
        // payStyle and is null for unsupported styles.
        val orderNumber = apiService.buyWxCoin(quantity, payStyle).handleResult()
        return getPayCertificate(payStyle, orderNumber)
    }


    /**
     * Pay style 8 is fixed here. The order query Result is returned without unwrapping, so the
     * caller inspects success itself.
     */
    suspend fun buyWxCoinByVivo(quantity: Long): Result<JsonObject> {
        val orderNumber = apiService.buyWxCoin(quantity, 8).handleResult()
        return apiService.queryOrder(orderNumber)
    }

    // 华为商品支付
    suspend fun commitOrderToHuawei(
            quantity: Long,
            purchaseToken: String,
            productId: String
    ) = apiService.buyWxCoin(quantity, 7).handleResult().let {
        // it is the order number created with pay style 7, committed together with the purchase
        // token and product id.
        apiService.commitOrder(it, purchaseToken, productId)
    }

    suspend fun commitOrderToVivo(orderNumber: String, purchaseToken: String, productId: String) = apiService.commitOrder(orderNumber, purchaseToken, productId)

    /**
     * Style 1 returns the certificate string and 2 a JSON certificate turned into a string. Style
     * 8 returns the order query data as a string, and any other style returns null.
     */
    suspend fun getPayCertificate(payStyle: Int, orderNumber: String) =
            when (payStyle) {
                1 -> {
                    apiService.getPayCertificate(orderNumber).handleResult()
                }
                2 -> {
                    apiService.getPayCertificateJson(orderNumber).handleResult().toString()
                }
                8 -> {
                    apiService.queryOrder(orderNumber).handleResult().toString()
                }
                else -> {
                    null
                }
            }

    /**
     * 充值明细
     */
    suspend fun getRechargeDetails(page: Int) = apiService.getRechargeDetails(page).handleResult().data

    suspend fun getUserCollection(cateName: String, page: Int = 1): ArrayList<WorksCover>? {
        return apiService.getUserCollection(cateName, page).handleResult()
    }

    /**
     * 查看他人粉丝或关注
     */
    suspend fun getUserFansOrFocus(
            type: Int,
            uid: String,
            page: Int
    ) = apiService.getUserFansOrFocus(type, uid, page).handleResult()


    suspend fun getUserWorks(
            uuid: String,
            cateId: String,
            page: Int = 1
    ) = apiService.getUserWorks(uuid, cateId, page).handleResult()

    // 刷新当前用户信息，并在与本地数据不同时写入本地数据库
    suspend fun updateUserInfo() = apiService.getUserInfo(AppClient.getUid()).let {
        // handleResult supplies the fresh counters, while info.user is the user object from the
        // same response. It is updated in place, and null fan or follow counts become 0.
        val info = it.handleResult()
        it.info.user?.let { existing ->
            existing.fansNumber = info.fansNumber ?: 0
            existing.focusNumber = info.focusNumber ?: 0
            existing.worksCount = info.worksCount
            existing.dailyClickStatus = info.dailyClickStatus
            // Writes only when the updated object differs from the stored one by its equality,
            // which avoids a database write when nothing changed.
            if (existing != AppDataBase.getInstance().userDao().findByUuidSuspend(AppClient.getUid())) {
                AppDataBase.getInstance().userDao().insertSuspend(existing)
            }
        }
        // Evaluated after the local write, so a refreshed record may already be saved when this
        // reports failure.
        it.isSuccessOrThrowException()
    }

    suspend fun getUserWorksCount(
            uid: String,
            action: Int
    ) = apiService.getUserWorksCount(uid, action).handleResult()

    /**
     * 观看权限的开关
     */
    suspend fun setWatchPermission(type: String, isOpen: Boolean): Boolean {
        // Returns the state taken to be in effect: the requested one on success, otherwise its
        // opposite. For example, isOpen = true with a thrown network error returns false.
        return try {
            val result = apiService.setWatchPermission(type, if (isOpen) 1 else 0)
            if (result.isSuccessOrThrowException()) isOpen else !isOpen
        } catch (e: Exception) {
            !isOpen
        }
    }

    /**
     * 积分明细
     */
    suspend fun getIntegralDetailList(page: Int) =
            apiService.getIntegralDetailList(
                    page = page
            ).handleResult()

    /**
     * 勋章列表页数据
     */
    suspend fun getMedalListData(uid: String) = apiService.getMedalListData(uid).handleResult()

    /**
     * 勋章详情页数据
     */
    suspend fun getMedalDetailData(id: Long, categoryId: Long, uid: String) =
            apiService.getMedalDetailData(id, categoryId, uid).handleResult()

    /**
     * 查询提醒开关状态
     */
    suspend fun getNoticeSwitchStatus() =
            apiService.getNoticeSwitchStatus().handleResult()
}
