/*
 * Maps an avatar URL to its blurred version by joining the remote media base URL with the path
 * template below.
 */
package com.obdarex.animechatgirl.presentation.utils

import com.obdarex.animechatgirl.data.getGirlNumber
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper

object ImageUtils {
    private const val blurredAvaPath ="ava_blur/ava_blur%s.jpg"

    /**
     * The girl number fills %s, so number 7 yields ava_blur7.jpg.
     */
    fun getBlurredAvatarUrl(avatarUrl: String): String {
        val girlNumber = getGirlNumber(avatarUrl)
        // The base URL must end with a slash, because the path adds none.
        return RemoteConfigHelper.getMediaBaseUrl() + String.format(blurredAvaPath, girlNumber)
    }

}
