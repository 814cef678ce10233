package app.vip.model

/**
 * One entry of the recharge details: how it was paid ([type]), the coins it added and when.
 */
data class RechargeRecord(
        val type: String? = null,
        val count: Int = 0,
        val date: String? = null)
