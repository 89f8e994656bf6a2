/*
 * Describes settings rows as a closed set of variants. Each variant fixes a view type code, an
 * icon and title resource, a WithValue and a matching DoOnClick kind. Subclasses narrow the open
 * properties, so a Switcher can only carry a Boolean value and a handler taking the new Boolean.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.settings

sealed class SettingsItem(
    val viewType: Int,
    open val imageRes: Int,
    open val titleRes: Int,
    open val value: WithValue<*>,
    open val doOnClick: DoOnClick<*>
) {
    /**
     * Codes are distinct integers 0 to 4, one per subclass, so a consumer can branch on viewType.
     */
    companion object {
        const val VIEW_TYPE_SIMPLE_ACTION = 0
        const val VIEW_TYPE_CHOOSER = 1
        const val VIEW_TYPE_SWITCHER = 2
        const val VIEW_TYPE_TEXT_EDITOR = 3
        const val VIEW_TYPE_REMOVE_ACTION = 4
    }

    /**
     * SimpleAction and RemoveAction have identical fields and differ only in the viewType they
     * pass up.
     */
    data class SimpleAction(
        override val imageRes: Int,
        override val titleRes: Int,
        override val value: WithValue.No,
        override val doOnClick: DoOnClick.DoAction
    ) : SettingsItem(VIEW_TYPE_SIMPLE_ACTION, imageRes, titleRes, value, doOnClick)

    data class RemoveAction(
        override val imageRes: Int,
        override val titleRes: Int,
        override val value: WithValue.No,
        override val doOnClick: DoOnClick.DoAction
    ) : SettingsItem(VIEW_TYPE_REMOVE_ACTION, imageRes, titleRes, value, doOnClick)

    /**
     * Chooser and TextEditor likewise share String values and DoAndUpdate handlers and differ only
     * in viewType.
     */
    data class Chooser(
        override val imageRes: Int,
        override val titleRes: Int,
        override val value: WithValue.Yes<String>,
        override val doOnClick: DoOnClick.DoAndUpdate
    ) : SettingsItem(VIEW_TYPE_CHOOSER, imageRes, titleRes, value, doOnClick)

    data class TextEditor(
        override val imageRes: Int,
        override val titleRes: Int,
        override val value: WithValue.Yes<String>,
        override val doOnClick: DoOnClick.DoAndUpdate
    ) : SettingsItem(VIEW_TYPE_TEXT_EDITOR, imageRes, titleRes, value, doOnClick)

    data class Switcher(
        override val imageRes: Int,
        override val titleRes: Int,
        override val value: WithValue.Yes<Boolean>,
        override val doOnClick: DoOnClick.SendNewValueAndUpdate<Boolean>
    ) : SettingsItem(VIEW_TYPE_SWITCHER, imageRes, titleRes, value, doOnClick)
}
