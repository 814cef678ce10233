package app.location.config

/**
 * 位置刷新间隔（毫秒）
 */
private const val POSITION_UPDATE_INTERVAL_MILLIS = 100L
