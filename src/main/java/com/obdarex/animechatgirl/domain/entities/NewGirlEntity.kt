/*
 * Character record that can be passed between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel handle all 19 constructor properties by position. The write order, the
 * read order and the constructor order must stay identical. Adding, removing or reordering a field
 * means changing all three, and a mismatch shifts values or throws.
 */
package com.obdarex.animechatgirl.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.obdarex.animechatgirl.R

/**
 * A character; fields in the order of GirlDbo (mood, behavior and mindSet are flirty, emotional
 * and optimistic here).
 */
data class NewGirlEntity(
    var id: Int,
    var avatarUrl: String,
    var imageUrl: String,
    var beachGallery: Boolean,
    var name: String,
    var relationship: RelationShip,
    var flirty: Int,
    var emotional: Int,
    var optimistic: Int,
    val isGenerated: Boolean,
    var customRelationship: String?,
    var unreadMessageCount: Int = 0,
    var sentImagesInAppNotificationCount: Int = 0,
    var createdCharacterTime: Long = 0L,
    var behaviour: Int,
    var exp: Int = 0,
    var lastSentBeachImageIndex: Int = 0,
    var lastSentHotImageIndex: Int = 0,
    var wasChatOpened: Boolean = false
) : Parcelable {

    /**
     * Each constant carries a string resource id for its label; a Parcel stores the constant's
     * name, not its ordinal.
     */
    enum class RelationShip(val stringRes: Int) {
        GIRLFRIEND(R.string.relationship_type_girlfriend),
        CLASSMATE(R.string.relationship_type_classmate),
        BOSS(R.string.relationship_type_boss),
        EMPLOYEE(R.string.relationship_type_employee),
        MAID(R.string.relationship_type_maid),
        TRAINER(R.string.relationship_type_fitness_instructor),
        TEACHER(R.string.relationship_type_teacher),
        NURSE(R.string.relationship_type_nurse),
        NANNY(R.string.nanny),
        ACTRESS(R.string.actress),
        CUSTOM(R.string.custom)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(avatarUrl)
        dest.writeString(imageUrl)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats only 1 as true.
        dest.writeInt(if (beachGallery) 1 else 0)
        dest.writeString(name)
        // Read back with valueOf, which throws IllegalArgumentException for a name no constant
        // has.
        dest.writeString(relationship.name)
        dest.writeInt(flirty)
        dest.writeInt(emotional)
        dest.writeInt(optimistic)
        dest.writeInt(if (isGenerated) 1 else 0)
        // The only nullable string: writeString accepts null and readString returns it, while the
        // other strings are read with !!.
        dest.writeString(customRelationship)
        dest.writeInt(unreadMessageCount)
        dest.writeInt(sentImagesInAppNotificationCount)
        // The one long, read with readLong at the same position.
        dest.writeLong(createdCharacterTime)
        dest.writeInt(behaviour)
        dest.writeInt(exp)
        dest.writeInt(lastSentBeachImageIndex)
        dest.writeInt(lastSentHotImageIndex)
        dest.writeInt(if (wasChatOpened) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewGirlEntity> {
            override fun createFromParcel(p: Parcel) = NewGirlEntity(
                p.readInt(), p.readString()!!, p.readString()!!, p.readInt() == 1, p.readString()!!,
                RelationShip.valueOf(p.readString()!!), p.readInt(), p.readInt(), p.readInt(),
                p.readInt() == 1, p.readString(), p.readInt(), p.readInt(), p.readLong(), p.readInt(),
                p.readInt(), p.readInt(), p.readInt(), p.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<NewGirlEntity>(size)
        }
    }
}
