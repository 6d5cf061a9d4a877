package pinyin.support.lib.core;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Turns a Chinese character into its pinyin, in capitals and without tones ('中' gives "ZHONG").
 * Other characters come back as they are.
 */
public class PinyinConverter {
    private static final Transliterator HAN_TO_LATIN = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static String toPinyin(char c) {
        return HAN_TO_LATIN.transliterate(String.valueOf(c)).toUpperCase(Locale.ROOT);
    }
}
