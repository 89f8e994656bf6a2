/*
 * Collects log lines in one shared in-memory buffer and copies the whole buffer to the clipboard
 * as plain text.
 */
package com.obdarex.animechatgirl

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object LogEvents {
    var tempString = StringBuilder()

    fun copyTextToClipBoard(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", tempString.toString())
        clipboard.setPrimaryClip(clip)
    }

    fun log(msg: String) {
        // Each message ends with a newline, and nothing here clears the buffer.
        tempString.append(msg).append('\n')
    }

}
