/*
 * Click handler variants: DoAction takes nothing, DoAndUpdate takes an ItemUpdater, and
 * SendNewValueAndUpdate also takes a new T.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.settings

sealed class DoOnClick<T> {
    data class DoAndUpdate(val action: (ItemUpdater) -> Unit) : DoOnClick<Unit>()

    data class SendNewValueAndUpdate<T>(
        val action: (newValue: T, ItemUpdater) -> Unit
    ) : DoOnClick<T>()

    data class DoAction(
        val action: () -> Unit
    ) : DoOnClick<Unit>()
}
