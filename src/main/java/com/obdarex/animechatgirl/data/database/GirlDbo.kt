/*
 * Room entity storing one created character per row in created_girls, with its images, personality
 * values, unread counters and gallery progress indexes. Its fields are mutable, so a loaded row
 * can be changed in place.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "created_girls")
data class GirlDbo(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    var avatarUrl: String,
    var imageUrl: String,
    var beachGallery: Boolean,
    var name: String,
    var relationship: Int,
    var mood: Int,
    var behavior: Int,
    var mindSet: Int,
    var isGenerated: Boolean,
    var customRelationship: String?,
    var unreadMessageCount: Int = 0,
    var sentImagesInAppNotificationCount: Int = 0,
    var createdCharacterTime: Long = 0L,
    var behaviour: Int,
    var exp: Int = 0,
    var lastSentBeachImageIndex: Int = 0,
    var lastSentHotImageIndex: Int = 0,
    var wasChatOpened: Boolean = false
)
