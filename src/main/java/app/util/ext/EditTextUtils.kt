/*
 * Fills a TextView with comments whose user names are styled through styleText, one fixed color at
 * size 12, bold, followed by plain comment text.
 */
package app.util.ext

import android.graphics.Color
import android.widget.TextView

fun TextView.setReplyComment(userName:String, replyUserName:String, comment:String){
    // Setting text first clears earlier content before the appends.
    text = userName.styleText(Color.parseColor("#ff942d"),12)
    append(" 回复 ")
    append((replyUserName + "：").styleText(Color.parseColor("#ff942d"),12))
    append(comment)
}

fun TextView.setUserComment(userName:String, comment:String){
    text = (userName + "：").styleText(Color.parseColor("#ff942d"),12)
    append(comment)
}


fun TextView.getTrimmedText():String{
    return this.text.toString().trim()
}
