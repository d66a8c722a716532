/*
 * Picks the app's language code: a non-empty saved setting from MKDataUtil wins, otherwise the
 * device locale's language is used. The result is matched against a fixed list of LanguageType
 * entries, and any unmatched value becomes the English code, so callers only ever receive one of
 * the listed codes.
 */
package com.calnetro.energy.utils

import com.calnetro.base.storage.MKDataUtil
import java.util.Locale

class LanguageUtil {
    companion object{
        /**
         * 获取当前使用的语言
         *
         * @return
         */
        fun getCurrLanguage(): String {
            var languageType: String? = LanguageType.ENGLISH.language
            // For example, with no saved setting and a device language equal to GERMAN's code, the
            // result is GERMAN's code; when a setting is saved, the device locale is ignored.
            var language =
                if (MKDataUtil.getSettingLanguage().isNullOrEmpty()) Locale.getDefault().language else MKDataUtil.getSettingLanguage()
                    .toString()
            // Checks 13 types in order, and the first match wins; the returned string is the
            // enum's own value.
            languageType = if (language == LanguageType.ENGLISH.language) {
                LanguageType.ENGLISH.language
            } else if (language == LanguageType.CHINESE.language) {
                LanguageType.CHINESE.language
            } else if (language == LanguageType.ITALIAN.language) {
                LanguageType.ITALIAN.language
            } else if (language == LanguageType.HOLLAND.language) {
                LanguageType.HOLLAND.language
            } else if (language == LanguageType.GERMAN.language) {
                LanguageType.GERMAN.language
            } else if (language == LanguageType.POLISH.language) {
                LanguageType.POLISH.language
            } else if (language == LanguageType.CZECH.language) {
                LanguageType.CZECH.language
            } else if (language == LanguageType.PORTUGUESE.language) {
                LanguageType.PORTUGUESE.language
            } else if (language == LanguageType.SWEDISH.language) {
                LanguageType.SWEDISH.language
            } else if (language == LanguageType.SLOVENIAN.language) {
                LanguageType.SLOVENIAN.language
            } else if (language == LanguageType.UKRAINIAN.language) {
                LanguageType.UKRAINIAN.language
            } else if (language == LanguageType.FRENCH.language) {
                LanguageType.FRENCH.language
            } else if (language == LanguageType.SPANISH.language) {
                LanguageType.SPANISH.language
            } else {
                LanguageType.ENGLISH.language
            }
            return languageType!!
        }
    }
}
