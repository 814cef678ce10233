package app.richeditor.chat.keyboard.entity

/**
 * An emoticon of a pack: its image's uri and its name.
 */
class EmoticonEntity(var iconUri: String? = null, var content: String? = null)
