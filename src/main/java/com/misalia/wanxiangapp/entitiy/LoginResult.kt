package com.misalia.wanxiangapp.entitiy

/**
 * The login payload: the token, the signed-in user and how many works of each kind the user has.
 */
data class LoginResult(
    val token: String = "",
    val user: User = User(),
    val cartoonNumber: Int = 0,
    val musicNumber: Int = 0,
    val writeNumber: Int = 0,
    val videoNumber: Int = 0,
    val academyNumber: Int = 0,
    val photographyNumber: Int = 0
)
