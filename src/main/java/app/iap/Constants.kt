package app.iap

/**
 * @desc 常量
 */
class Constants {
    /**
     * Companion object declares no members, so Constants exposes no values.
     */
    companion object
}
