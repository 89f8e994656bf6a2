/*
 * Passes every Coins value emitted by a flow to the gallery fragment's handleNewCoinsValue, so
 * each emission updates the fragment.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import com.obdarex.animechatgirl.domain.entities.Coins

import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик Flow<Coins>
 */
class GalleryCoinsCollector(private val fragment: GalleryFragment) : FlowCollector<Coins> {
    override suspend fun emit(value: Coins) {
        fragment.handleNewCoinsValue(value)
    }
}
