package com.misalia.wanxiangapp.entitiy

/**
 * The user's wallet from My_wallet; [wxCoin] is the coin balance as the server sends it, [bill] the
 * asked page of its bills.
 */
data class Wallet(val wxCoin: String = "0", val bill: PageEntity<Bill>? = null)

/** One bill of the wallet: its kind, what it was for, the coins it moved and when. */
data class Bill(val type: String? = null, val desc: String? = null, val count: String? = null, val date: String? = null)
