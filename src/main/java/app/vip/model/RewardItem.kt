package app.vip.model

/** A VIP privilege as vip_info lists it: its icon and its name. */
data class RewardItem(val imageUrl: String = "", val text: String = "")
