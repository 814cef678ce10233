package media.image

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

/**
 * Splits a text into tokens: each Chinese character becomes a PINYIN token with its first reading
 * in capitals, the text between them stays as it is.
 */
class PinyinConverter private constructor() {

    class Token(val type: Int, val source: String, val pinyin: String)

    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    fun get(text: String): ArrayList<Token> {
        val tokens = ArrayList<Token>()
        val run = StringBuilder()
        for (c in text) {
            val readings = PinyinHelper.toHanyuPinyinStringArray(c, format)
            if (readings.isNullOrEmpty()) {
                run.append(c)
                continue
            }
            if (run.isNotEmpty()) tokens.add(Token(LATIN, run.toString(), run.toString()))
            run.clear()
            tokens.add(Token(PINYIN, c.toString(), readings[0]))
        }
        if (run.isNotEmpty()) tokens.add(Token(LATIN, run.toString(), run.toString()))
        return tokens
    }

    companion object {
        const val LATIN = 1
        const val PINYIN = 2

        private val instance = PinyinConverter()

        @JvmStatic
        fun getInstance() = instance
    }
}
