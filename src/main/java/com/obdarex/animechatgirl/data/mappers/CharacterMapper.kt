/*
 * Converts a character between its stored row and its domain entity, field by field. The
 * relationship is stored as an integer code and held in the domain as an enum value. Three columns
 * take different names in the domain. girlDboToEntity and girlEntityToDbo must stay exact inverses
 * so that loading and then saving a character leaves its row unchanged.
 */
package com.obdarex.animechatgirl.data.mappers

import com.obdarex.animechatgirl.data.database.GirlDbo
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import javax.inject.Inject

class CharacterMapper @Inject constructor() {

    fun girlDboToEntity(girlDbo: GirlDbo): NewGirlEntity {
        // Three columns are renamed on the way in: mood becomes flirty, behavior becomes emotional
        // and mindSet becomes optimistic. The column spelled behaviour is a separate field and is
        // copied unchanged.
        return NewGirlEntity(
            id = girlDbo.id,
            avatarUrl = girlDbo.avatarUrl,
            imageUrl = girlDbo.imageUrl,
            beachGallery = girlDbo.beachGallery,
            name = girlDbo.name,
            relationship = when (girlDbo.relationship) {
                // Only the eleven codes 2, 4 and 6 to 14 are recognised. Any other value falls to
                // GIRLFRIEND. For example, a stored 5 loads as GIRLFRIEND and is saved back as 4,
                // so unknown codes are overwritten on the next save.
                2 -> NewGirlEntity.RelationShip.CLASSMATE
                4 -> NewGirlEntity.RelationShip.GIRLFRIEND
                6 -> NewGirlEntity.RelationShip.TEACHER
                7 -> NewGirlEntity.RelationShip.TRAINER
                8 -> NewGirlEntity.RelationShip.BOSS
                9 -> NewGirlEntity.RelationShip.EMPLOYEE
                10 -> NewGirlEntity.RelationShip.MAID
                11 -> NewGirlEntity.RelationShip.NURSE
                12 -> NewGirlEntity.RelationShip.NANNY
                13 -> NewGirlEntity.RelationShip.CUSTOM
                14 -> NewGirlEntity.RelationShip.ACTRESS
                else -> NewGirlEntity.RelationShip.GIRLFRIEND
            },
            customRelationship = girlDbo.customRelationship,
            flirty = girlDbo.mood,
            emotional = girlDbo.behavior,
            optimistic = girlDbo.mindSet,
            isGenerated = girlDbo.isGenerated,
            createdCharacterTime = girlDbo.createdCharacterTime,
            behaviour = girlDbo.behaviour,
            wasChatOpened = girlDbo.wasChatOpened,
            unreadMessageCount = girlDbo.unreadMessageCount,
            lastSentBeachImageIndex = girlDbo.lastSentBeachImageIndex,
            sentImagesInAppNotificationCount = girlDbo.sentImagesInAppNotificationCount,
            exp = girlDbo.exp,
            lastSentHotImageIndex = girlDbo.lastSentHotImageIndex
        )
    }

    fun girlEntityToDbo(newGirlEntity: NewGirlEntity): GirlDbo {
        // Every field other than relationship is copied directly, with the three renames reversed,
        // so a saved entity reloads as the same entity.
        return GirlDbo(
            id = newGirlEntity.id,
            avatarUrl = newGirlEntity.avatarUrl,
            imageUrl = newGirlEntity.imageUrl,
            beachGallery = newGirlEntity.beachGallery,
            name = newGirlEntity.name,
            relationship = when (newGirlEntity.relationship) {
                // This when has no else, so adding a RelationShip value fails to compile until it
                // gets a code here. The codes must stay the inverse of girlDboToEntity, or stored
                // characters change relationship on reload.
                NewGirlEntity.RelationShip.GIRLFRIEND -> 4
                NewGirlEntity.RelationShip.CLASSMATE -> 2
                NewGirlEntity.RelationShip.BOSS -> 8
                NewGirlEntity.RelationShip.EMPLOYEE -> 9
                NewGirlEntity.RelationShip.MAID -> 10
                NewGirlEntity.RelationShip.TRAINER -> 7
                NewGirlEntity.RelationShip.TEACHER -> 6
                NewGirlEntity.RelationShip.NURSE -> 11
                NewGirlEntity.RelationShip.NANNY -> 12
                NewGirlEntity.RelationShip.ACTRESS -> 14
                NewGirlEntity.RelationShip.CUSTOM -> 13
            },
            customRelationship = newGirlEntity.customRelationship,
            mood = newGirlEntity.flirty,
            behavior = newGirlEntity.emotional,
            mindSet = newGirlEntity.optimistic,
            isGenerated = newGirlEntity.isGenerated,
            createdCharacterTime = newGirlEntity.createdCharacterTime,
            behaviour = newGirlEntity.behaviour,
            wasChatOpened = newGirlEntity.wasChatOpened,
            unreadMessageCount = newGirlEntity.unreadMessageCount,
            lastSentBeachImageIndex = newGirlEntity.lastSentBeachImageIndex,
            sentImagesInAppNotificationCount = newGirlEntity.sentImagesInAppNotificationCount,
            exp = newGirlEntity.exp,
            lastSentHotImageIndex = newGirlEntity.lastSentHotImageIndex,
        )
    }
}
