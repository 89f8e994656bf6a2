/*
 * Defines the navigation actions that leave the character-selection screen. One action goes to the
 * character overview and carries the chosen NewGirlEntity. The other goes to the choose-girl
 * screen and carries no arguments. The navigation controller reads each action's actionId and
 * arguments to move to the destination.
 */
package com.obdarex.animechatgirl.presentation.fragments.selectcharacter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import java.io.Serializable

class SelectCharacterFragmentDirections private constructor() {
  companion object {
    fun actionSelectCharacterFragmentToCharacterOverviewFragment(character: NewGirlEntity):
        NavDirections = ActionSelectCharacterFragmentToCharacterOverviewFragment(character)

    fun actionSelectCharacterFragmentToChooseGirlFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectCharacterFragment_to_chooseGirlFragment)
  }

  private data class ActionSelectCharacterFragmentToCharacterOverviewFragment(
    public val character: NewGirlEntity,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_selectCharacterFragment_to_characterOverviewFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so an entity implementing both goes in as a
        // Parcelable. The destination must read the same "character" key. If the entity implements
        // neither, the exception is thrown when the arguments are read, not when the action is
        // created.
        if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
          result.putParcelable("character", this.character as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
          result.putSerializable("character", this.character as Serializable)
        } else {
          throw UnsupportedOperationException(NewGirlEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
