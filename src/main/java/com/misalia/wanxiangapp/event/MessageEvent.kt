/*
 * Wraps a value with an EventType, so that one event class can carry every kind of app notice. T
 * is erased at runtime, so a subscriber to MessageEvent receives every type and must check type
 * before it casts data.
 */
package com.misalia.wanxiangapp.event

/**
 * The payload posted on the greenrobot EventBus: subscribers tell events apart by [type] and read
 * [data] as the type's payload.
 */
class MessageEvent<T>(val type: EventType, val data: T) {

    enum class EventType {
        LOGIN_STATUS,
        JUMP_MAIN,
        FORWARD_MESSAGE,
        DRAFT,
        CREATE_CONVERSATION,
        DEL_FRIEND,
        DELETE_CONVERSATION,
        UPDATE_PROGRESS,
        TASK_LIST,
        UPDATE_FRIEND_LIST,
        UPLOAD_FORUM_STATUS,
        UPDATE_CONVERSATION,
        NEXT_GUIDE,
        POINTS_INFO,
        RECORD_AUDIO
    }
}
