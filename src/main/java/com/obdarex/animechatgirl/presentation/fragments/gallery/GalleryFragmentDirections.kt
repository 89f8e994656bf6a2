/*
 * Builds the navigation action from the gallery screen to the single-image screen, carrying an
 * image URL and a character name that falls back to a fixed default. Only the companion factory
 * creates it, since both constructors are private.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obdarex.animechatgirl.R

class GalleryFragmentDirections private constructor() {
  private data class ActionGalleryFragmentToGalleryImageFragment(
    public val imageUrl: String,
    public val characterName: String = "Emily",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_galleryFragment_to_galleryImageFragment

    /**
     * Built anew on each read, so changes made to a returned Bundle are not kept.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        result.putString("characterName", this.characterName)
        return result
      }
  }

  public companion object {
    public fun actionGalleryFragmentToGalleryImageFragment(imageUrl: String, characterName: String =
        "Emily"): NavDirections = ActionGalleryFragmentToGalleryImageFragment(imageUrl,
        characterName)
  }
}
