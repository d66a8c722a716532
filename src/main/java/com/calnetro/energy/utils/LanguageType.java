/*
 * Maps each supported interface language to its two-letter ISO 639-1 code; getLanguage returns
 * that code, or an empty string when none is set.
 */
package com.calnetro.energy.utils;

public enum LanguageType {
    CHINESE("zh"),
    ENGLISH("en"),
    ITALIAN("it"),
    HOLLAND("nl"),
    GERMAN("de"),
    POLISH("pl"),
    CZECH("cs"),
    PORTUGUESE("pt"),
    SWEDISH("sv"),
    SLOVENIAN("sl"),
    UKRAINIAN("uk"),
    FRENCH("fr"),
    SPANISH("es");

    private String language;

    LanguageType(String language) {
        this.language = language;
    }
    public String getLanguage(){
        return language == null ? "" : language;
    }
}
