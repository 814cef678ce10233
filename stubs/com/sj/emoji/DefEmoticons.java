// Stand-in for the emoji set of the emoticon keyboard library (com.sj.emoji), which no registry
// serves: the built-in emoji, each with a placeholder picture from the app's drawables.
package com.sj.emoji;

import com.misalia.wanxiangapp.R;

public final class DefEmoticons {
    /**
     * The table holds eight emoji, while the library's own set holds many more, each with its own
     * picture.
     */
    public static final EmojiBean[] sEmojiArray = {
            new EmojiBean(R.drawable.emoji_1f600, new String(Character.toChars(0x1f600))),
            new EmojiBean(R.drawable.emoji_1f602, new String(Character.toChars(0x1f602))),
            new EmojiBean(R.drawable.emoji_1f60d, new String(Character.toChars(0x1f60d))),
            new EmojiBean(R.drawable.emoji_1f62d, new String(Character.toChars(0x1f62d))),
            new EmojiBean(R.drawable.emoji_1f621, new String(Character.toChars(0x1f621))),
            new EmojiBean(R.drawable.emoji_1f44d, new String(Character.toChars(0x1f44d))),
            new EmojiBean(R.drawable.emoji_1f64f, new String(Character.toChars(0x1f64f))),
            new EmojiBean(R.drawable.emoji_2764, new String(Character.toChars(0x2764))),
    };

    private DefEmoticons() {
    }
}
