// Stand-in for the emoji set of the emoticon keyboard library (com.sj.emoji), which no registry
// serves: one emoji, its picture and its text.
package com.sj.emoji;

public class EmojiBean {
    public final int icon;
    public final String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
