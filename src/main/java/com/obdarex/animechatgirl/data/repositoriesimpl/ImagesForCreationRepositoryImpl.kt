/*
 * Builds avatar image URLs for character creation from the media base URL. It gives three lists:
 * 33 blurred avatars, a fixed set of ids 2 to 31, or ids taken from the listAvatarId setting. All
 * three fill a "%s" template with an id.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.util.Log
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.repositories.ImagesForCreationRepository
import javax.inject.Inject

class ImagesForCreationRepositoryImpl @Inject constructor(

) : ImagesForCreationRepository {

    /**
     * Both templates are built once, when the instance is created, so later changes to the
     * settings do not reach this instance.
     */
    private val photosUrl =
        "${RemoteConfigHelper.getMediaBaseUrl()}${RemoteConfigHelper.photosFolder}/%s/ava.jpg"

    private val blurredAvaUrl = "${RemoteConfigHelper.getMediaBaseUrl()}ava_blur/ava_blur%s.jpg"

    override fun getBlurredAvatar(): List<String> {
        val result = arrayListOf<String>()

        // Gives 33 URLs, from ava_blur1.jpg to ava_blur33.jpg.
        val range = 1..33
        for (i in range) {
            result.add(blurredAvaUrl.format(i.toString()))
        }
        return result
    }

    override fun getImagesForCreation(): List<String> {
        val result = arrayListOf<String>()
        val testList = arrayListOf<String>()
        // Gives 30 URLs. For example, 2 becomes ".../2/ava.jpg". testList only feeds the log line.
        val range = 2..31
        for (i in range) {
            testList.add(i.toString())
            result.add(photosUrl.format(i.toString()))
        }
        Log.d("tag_avatar_ids", "$testList")
        return result
    }

    override fun getImagesForCreationConfig(): List<String> {
        // Each comma-separated piece goes into the path as is, without trimming or a number check.
        val listAvatarId = RemoteConfigHelper.listAvatarId.split(",")
        Log.d("tag_avatar_ids", "$listAvatarId")
        return listAvatarId.map {
            photosUrl.format(it)
        }
    }
}
