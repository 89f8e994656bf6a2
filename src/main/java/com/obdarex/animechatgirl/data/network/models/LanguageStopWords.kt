/*
 * Pairs a language name with its stop words, all held in one string.
 */
package com.obdarex.animechatgirl.data.network.models

data class LanguageStopWords(
        val language: String,
        val words: String
)
