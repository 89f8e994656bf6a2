/*
 * One creation option: a title, optional background, relationship and flags; every field is var,
 * so equality follows current values.
 */
package com.obdarex.animechatgirl.domain.entities

import android.graphics.drawable.Drawable

data class CharacterCreationOptionsEntity(
    var title: String,
    var background: Drawable?,
    var relationShip: NewGirlEntity.RelationShip,
    var selected: Boolean,
    var premium: Boolean,
    var ad: Boolean,
    var isCustom: Boolean = false
)
