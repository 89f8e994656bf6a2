package com.obdarex.animechatgirl.presentation.utils

import java.util.Locale

/**
 * The short language list of the language chooser, in the same order in both forms.
 */
object LanguageUtils {
    private val shortLocales = listOf("en", "es", "pt", "fr", "de", "it", "ru", "tr", "ja", "ko").map { Locale(it) }

    /**
     * English names, as the user's language is stored: "German".
     */
    fun getShortNamesInEnglish(): List<String> = shortLocales.map { it.getDisplayLanguage(Locale.ENGLISH) }

    /**
     * Each language in its own words: "Deutsch".
     */
    fun getShortNamesToDisplay(): List<String> = shortLocales.map { it.getDisplayName(it) }
}
