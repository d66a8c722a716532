/*
 * Provides a length-limited input filter for text fields that also rejects characters in its
 * pattern's symbol ranges and inserts made of a lone space or newline.
 */
package com.calnetro.energy.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterUtils {

    public static class EmojiInputFilter extends InputFilter.LengthFilter {
        protected Pattern emoji = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        public EmojiInputFilter(int characterLimit) {
            super(characterLimit);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the whole insertion. Typing a single space or newline is refused,
            // and if any matching character appears anywhere in source, the entire pasted text is
            // discarded. Otherwise LengthFilter trims the insert to the character limit.
            Matcher matcher = emoji.matcher(source);
            if (source.equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            if (matcher.find()) {
                return "";
            }
            return super.filter(source, start, end, dest, dstart, dend);
        }
    }


}
