/*
 * Returns a new, empty mutable UserInfo list on each call, usable as a default factory.
 */
package com.misalia.wanxiangapp.ui.message.activity

import cn.jpush.im.android.api.model.UserInfo

internal object AtUsersDefault : Function0<MutableList<UserInfo>> {

    override fun invoke(): MutableList<UserInfo> {

        return mutableListOf()
    }
}
