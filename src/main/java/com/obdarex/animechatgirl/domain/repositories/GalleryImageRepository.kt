/*
 * Returns an Intent built for sharing an image File from an Activity.
 */
package com.obdarex.animechatgirl.domain.repositories

import android.app.Activity
import android.content.Intent

import java.io.File

interface GalleryImageRepository {
    fun shareImageFile(imageFile: File, activity: Activity): Intent
}
