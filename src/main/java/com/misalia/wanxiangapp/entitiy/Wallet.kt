package com.misalia.wanxiangapp.entitiy

/**
 * The user's wallet from My_wallet; [wxCoin] is the coin balance as the server sends it.
 */
data class Wallet(val wxCoin: String = "0")
