/*
 * Wraps a no-argument callback that DoOnClick update variants receive alongside their input.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.settings

data class ItemUpdater(
    val update: () -> Unit
)
