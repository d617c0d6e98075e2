package com.talrenia.yubuild.ui.focussidebar;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音首字母，与品牌列表的分组字母一致。
 */
public class SpellingUtils {

    private SpellingUtils() {
    }

    /**
     * Initial of the first character: the uppercase pinyin initial for a Han character (first
     * reading), otherwise the character itself with its case kept. Empty or null input gives "".
     */
    public static String getFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        char c = text.charAt(0);
        if (c >= '\u4e00' && c <= '\u9fa5') {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (pinyin != null && pinyin.length > 0) {
                    return pinyin[0].substring(0, 1);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(c);
    }
}
