package app.richeditor.chat.keyboard.dialog

/**
 * What a ForwardDialog.OnForwardListener does by default.
 */
object OnForwardListenerDefaults {
    /** Nothing is left to close when the dialog goes. */
    @JvmStatic
    fun dismiss(listener: ForwardDialog.OnForwardListener) {}
}
