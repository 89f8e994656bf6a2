/*
 * Shows an in-app notification about a new message from the view model's character, but only when
 * the activity reports that a snackbar can be shown. Whether the message is a photo picks the
 * text, icon and button label. The button opens the chat through OpenChatFragmentAction, and the
 * activity's main recycler adapter is refreshed afterwards.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.utils.InAppNotification

internal class ExtraMessageNotifier(
    private val mainActivity: MainActivity,
    private val model: ChatViewModel
) {

    operator fun invoke(characterId: Int, isPhoto: Boolean) {
        // When this is false, nothing runs, including the adapter refresh at the end.
        if (mainActivity.couldShowSnackBar()) {
            val message = when (isPhoto) {
                true -> mainActivity.getString(R.string.message_missed_important)
                else -> mainActivity.getString(R.string.message_new_message)
            }
            // The chosen string is a format template, and the character's name is put into it.
            InAppNotification().showNotification(
                activity = mainActivity,
                message = String.format(message, model.character.name),
                icon = when (isPhoto) {
                    true -> R.drawable.ic_in_app_photo_message
                    else -> R.drawable.ic_in_app_text_message
                },
                buttonText = when (isPhoto) {
                    true -> R.string.view
                    else -> R.string.start_chat
                },
                buttonAction = OpenChatFragmentAction(
                    model,
                    mainActivity
                )::invoke
            )
            mainActivity.updateMainV2RecyclerAdapter()
        }
    }

}
