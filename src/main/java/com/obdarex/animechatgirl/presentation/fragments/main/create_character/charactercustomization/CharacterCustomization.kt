/*
 * Wraps a single CharacterCustomizationEnum value, giving it data-class equality and copy.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.charactercustomization

data class CharacterCustomization(
    val characterCustomizationEnum: CharacterCustomizationEnum
)
