/*
 * Gives MainActivity's variant hook a create step that does nothing, and passes a version update
 * straight to the inherited update dialog.
 */
package com.misalia.wanxiangapp

/**
 * MainActivity's extension for this build: nothing extra on create; a newer version on the server
 * shows the update dialog.
 */
class MainActivityVariantExtImp(activity: MainActivity) : MainActivityVariantExt(activity) {

    override fun onCreate() {}

    fun onVersionUpdate(needForceUpdate: Boolean, updateDesc: String) =
        showUpdateDialog(needForceUpdate, updateDesc)
}
