/*
 * Exposes three lists of strings: creation config, creation images and blurred avatars.
 */
package com.obdarex.animechatgirl.domain.repositories

interface ImagesForCreationRepository {
    fun getImagesForCreationConfig(): List<String>
    fun getImagesForCreation(): List<String>
    fun getBlurredAvatar(): List<String>
}
