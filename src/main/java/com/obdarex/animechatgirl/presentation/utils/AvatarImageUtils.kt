package com.obdarex.animechatgirl.presentation.utils

import com.obdarex.animechatgirl.data.getGirlNumber

object AvatarImageUtils {
    private const val blurredAvaUrl ="https://cdn.example/ava_blur/ava_blur%s.jpg"

    /**
     * The girl number fills %s, so number 7 yields ava_blur7.jpg.
     */
    fun getBlurredAvatarUrl(avatarUrl: String): String {
        val girlNumber = avatarUrl.getGirlNumber()
        return String.format(blurredAvaUrl, girlNumber)
    }

}
