/*
 * Creates a new SelectUserIconAdapter on every call, so it can be passed wherever a no-argument
 * factory function is expected.
 */
package com.misalia.wanxiangapp.ui.message.activity

import app.chat.emoticon.SelectUserIconAdapter

object UserIconAdapterFactory : () -> SelectUserIconAdapter {
    override fun invoke(): SelectUserIconAdapter {
        return SelectUserIconAdapter()
    }
}
