/*
 * Holds one checklist item mapped to the JSON fields type, text and id, where completed is stored
 * as 0 or 1 and localed flags items built from a bare name.
 */
package app.checklist.model

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class Checklist2(
    //已完成
    @SerializedName("type")
    var completed: Int = 0,
    //内容
    @SerializedName("text")
    var content: String = "",
    @SerializedName("id")
    val id: Long? = null,
) {

    @Transient
    var localed: Boolean = false//是否本地的对象

    constructor(name: String) : this(
        completed = 0,
        content = name,
        id = null,
    ) {
        localed = true
    }

    val isCompleted: Boolean
        get() = completed != 0

    fun toggleCompleted() {
        // Any nonzero completed counts as done, so toggling turns 2 into 0, and then into 1.
        this.completed = if (isCompleted) 0 else 1
    }

    override fun toString(): String {
        return "Checklist(completed=$completed, content=$content, id=$id)"
    }

}
