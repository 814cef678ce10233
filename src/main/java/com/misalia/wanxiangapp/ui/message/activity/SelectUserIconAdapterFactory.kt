/*
 * Supplier that returns a new SelectUserIconAdapter on every invocation, with no caching between
 * calls.
 */
package com.misalia.wanxiangapp.ui.message.activity

import app.chat.emoticon.SelectUserIconAdapter

internal object SelectUserIconAdapterFactory : Function0<SelectUserIconAdapter> {
    public override fun invoke(): SelectUserIconAdapter {
        return SelectUserIconAdapter()
    }
}
