/*
 * icon prefers userIcon and falls back to avatar, so a user with userIcon null and avatar set
 * shows the avatar.
 */
package com.misalia.wanxiangapp.entitiy

/**
 * The author shown beside a work, comment or message: the few user fields those screens need.
 */
data class Author(
    val _id: String = "",
    var nickname: String? = null,
    var userIcon: String? = null,
    var createTime: String? = null,
    var avatar: String? = null,
    var vip: Int? = null,
    var userIconFrame: String? = null,
    var signature: String? = null
) {
    val icon: String?
        get() = userIcon ?: avatar
}
