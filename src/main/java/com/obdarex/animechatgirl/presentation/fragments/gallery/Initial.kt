/*
 * Gallery state that carries no data, shared as a single object instance.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

object Initial : GalleryState
