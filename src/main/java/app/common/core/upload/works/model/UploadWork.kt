package app.common.core.upload.works.model

/** A literature draft as the cloud keeps it: its uuid, text and name. */
data class UploadWork(val uuid: String, val content: String, val name: String)
