/*
 * Builds and shows a cancellable single-choice dialog backed by ChooserAdapter, and returns it
 * already on screen. When a short list is given, it is shown first, and a switch swaps in the full
 * list, resetting the selection to that list's starting index. Otherwise only the full list is
 * shown and the switch is hidden. Save reports the chosen index through onChosenNewItem only when
 * it differs from the starting one, while close, cancel and the back key call onCancelClick.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.databinding.DialogChooserBinding

object ChooserDialog {
    fun show(
        activity: Activity,
        @StringRes titleRes: Int,
        items: List<String>,
        shortLanguageList: List<String>?,
        firstSelectedIndex: Int,
        firstShortSelectedIndex: Int,
        onChosenNewItem: (newIndex: Int, isShortListShown: Boolean) -> Unit,
        onCancelClick: () -> Unit
    ): AlertDialog {
        val dialogBinding = DialogChooserBinding.inflate(activity.layoutInflater)
        val alertDialog = AlertDialog.Builder(activity, R.style.CustomDialog)
        alertDialog.setView(dialogBinding.root)
        val dialog = alertDialog.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        dialogBinding.btnClose.setOnClickListener {
            onCancelClick.invoke()
            dialog.dismiss()
        }

        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    onCancelClick.invoke()
                    dialog.cancel()
                }
            }

            // Returning true for every key code consumes all key events, not only back.
            return@OnKeyListener true
        })

        dialogBinding.dialogTitle.setText(titleRes)

        // Row size is fixed here from the list shown first: with 8 short and 40 full entries, rows
        // stay 74 dp even after switching to the full list; with no short list and 25 items, they
        // are 40 dp.
        val adapter: ChooserAdapter = ChooserAdapter(
            firstSelectedIndex,
            if (shortLanguageList.isNullOrEmpty()) items.size > 10 else shortLanguageList.size > 10
        )
        dialogBinding.dialogRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayout.VERTICAL, false)
        dialogBinding.dialogRecyclerView.adapter = adapter

        dialogBinding.btnSave.setOnClickListener {
            val newItemChosen = adapter.selectedIndex
            val isShortListShown = !dialogBinding.switchSowMoreLanguages.isChecked
            // Nothing is reported when the index equals the starting index of the list that is
            // showing. isShortListShown is true while the short list is on screen.
            val shownSelectedIndex =
                if (isShortListShown && !shortLanguageList.isNullOrEmpty()) firstShortSelectedIndex else firstSelectedIndex
            // Example: short start 2, full start 15; with the switch on and 15 picked, nothing is
            // reported, while picking 3 in the short list reports (3, true).
            if (!(shownSelectedIndex == newItemChosen)) {
                onChosenNewItem.invoke(newItemChosen, isShortListShown)
            }
            dialog.dismiss()
        }

        dialogBinding.btnCancel.setOnClickListener {
            onCancelClick.invoke()
            dialog.dismiss()
        }

        // Without a short list the switch stays hidden and unchecked, so Save passes
        // isShortListShown as true while the index refers to items.
        if (shortLanguageList.isNullOrEmpty()) {
            dialogBinding.switchSowMoreLanguages.visibility = View.GONE
            dialogBinding.dialogRecyclerView.layoutManager?.scrollToPosition(firstSelectedIndex)
            showItemsDefault(items, adapter, dialogBinding, firstSelectedIndex)
        } else {
            dialogBinding.switchSowMoreLanguages.visibility = View.VISIBLE
            adapter.selectedIndex = firstShortSelectedIndex
            showItemsDefault(shortLanguageList, adapter, dialogBinding, firstShortSelectedIndex)
            dialogBinding.dialogRecyclerView.layoutManager?.scrollToPosition(firstShortSelectedIndex)
            // Each toggle discards the current pick and restores the starting index of the list
            // being shown.
            dialogBinding.switchSowMoreLanguages.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    adapter.selectedIndex = firstSelectedIndex
                    showItemsDefault(items, adapter, dialogBinding, firstSelectedIndex)
                } else {
                    adapter.selectedIndex = firstShortSelectedIndex
                    showItemsDefault(shortLanguageList, adapter, dialogBinding, firstShortSelectedIndex)
                }
            }
        }
        // The dialog is already showing; the caller may keep it to dismiss it later.
        return dialog
    }

    private fun showItemsDefault(
        items: List<String>,
        adapter: ChooserAdapter,
        binding: DialogChooserBinding,
        firstSelectedIndex: Int
    ) {
        // Longer lists are applied on the next main-loop pass
        if (items.size > 10) {
            val handler = Handler(Looper.getMainLooper())
            // Until this runs, the adapter still shows its previous list, while the caller has
            // already set selectedIndex for the new one.
            handler.post {
                adapter.setItems(items)
                binding.dialogRecyclerView.layoutManager?.scrollToPosition(firstSelectedIndex)
            }
        } else {
            adapter.setItems(items)
            binding.dialogRecyclerView.layoutManager?.scrollToPosition(firstSelectedIndex)
        }
    }
}
