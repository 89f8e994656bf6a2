/*
 * Holds no state or behaviour; it only supplies a ViewModel type.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import androidx.lifecycle.ViewModel

class GalleryV2ViewModel : ViewModel()
