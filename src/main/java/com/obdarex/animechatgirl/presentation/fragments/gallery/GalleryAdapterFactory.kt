package com.obdarex.animechatgirl.presentation.fragments.gallery

import com.obdarex.animechatgirl.presentation.fragments.gallery.adapters.GalleryAdapter

/**
 * Фабрика для создания GalleryAdapter
 */
val GalleryAdapterFactory = { GalleryAdapter() }
