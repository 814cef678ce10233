package app.chat.events

import cn.jpush.im.android.api.model.Conversation

/**
 * The payload of the conversation events: the conversation, and for DRAFT its draft text.
 */
data class ConversationEvent(val conversation: Conversation? = null, val draft: String? = null)
