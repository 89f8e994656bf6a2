package com.obdarex.animechatgirl.presentation.fragments.main.create_character.charactercustomization

import com.obdarex.animechatgirl.R

/**
 * Defines three personality scales, each with a left and a right trait. The very and normal fields
 * hold fixed English labels for each side at two strengths, for example shy and very shy opposite
 * flirty and very flirty. leftText and rightText hold string resource ids instead.
 */
enum class CharacterCustomizationEnum(
    val veryTextLeft: String,
    val normalTextLeft: String,
    val veryTextRight: String,
    val normalTextRight: String,
    val leftText: Int,
    val rightText: Int
) {
    FLIRTY(
        "very shy",
        "shy",
        "very flirty",
        "flirty",
        R.string.character_shy,
        R.string.character_flirty
    ),
    EMOTIONAL(
        "very rational",
        "rational",
        "very emotional",
        "emotional",
        R.string.character_rational,
        R.string.character_emotional
    ),
    BEHAVIOUR(
        "very cautious",
        "cautious",
        "very optimistic",
        "optimistic",
        R.string.character_cautious,
        R.string.character_optimistic
    ),
}
