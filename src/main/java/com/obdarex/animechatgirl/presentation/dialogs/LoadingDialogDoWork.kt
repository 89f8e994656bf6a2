/*
 * Shows a full-screen, non-cancelable loading dialog while workToDo runs, then hands the result to
 * the caller no sooner than 1200 ms after the work started. The dialog stays open after show
 * returns, and dismissDialog closes it.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.util.Log
import androidx.fragment.app.Fragment
import com.obdarex.animechatgirl.R
import kotlinx.coroutines.delay

object LoadingDialogDoWork {

    private lateinit var dialog: Dialog


    /**
     * If show has never run, reading the unset lateinit throws, and the catch only logs it.
     */
    fun dismissDialog() {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            Log.d("LoadingDialog", e.message.toString())
        }
    }

    suspend fun <WORK_RESULT> show(fragment: Fragment, workToDo: () -> WORK_RESULT, onCloseDialogAction: (result: WORK_RESULT) -> Unit) {

        val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_loading, null)

        dialog =
            AlertDialog.Builder(fragment.requireContext(), R.style.FullScreenDialogTheme)
                .setView(dialogView)
                .create()

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        val startTime = System.currentTimeMillis()
        val result = workToDo()
        val endTime = System.currentTimeMillis()
        // Short work is padded to 1200 ms: work that takes 300 ms waits a further 900 ms before
        // the callback runs.
        if (endTime - startTime > 1200) {
            onCloseDialogAction(result)
        } else {
            delay(1200 - (endTime - startTime))
            onCloseDialogAction(result)
        }
    }
}
