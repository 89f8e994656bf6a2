/*
 * Says whether a value is present: Yes wraps a getter, No holds nothing.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.settings

sealed class WithValue<out T> {
    data class Yes<T : Any?>(val get: () -> T) : WithValue<T>()
    object No : WithValue<Unit>()
}
