/*
 * Builds and shows the upgrade prompt, with the release notes and two buttons that each run their
 * own callback.
 */
package com.renriren.upgrade

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

/** Offers the new version: its notes, "later" and "update" (which opens the market). */
class UpgradeDialog(
    private val context: Context,
    private val content: String,
    private val onLater: () -> Unit,
    private val onOpenMarket: () -> Unit,
    private val onDismiss: () -> Unit
) {
    fun buildDialog(): Dialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle("发现新版本")
            .setMessage(content)
            .setNegativeButton("以后再说") { _, _ -> onLater() }
            .setPositiveButton("去更新") { _, _ -> onOpenMarket() }
            .create()
        // Runs when the dialog closes for any reason, including after either button, so onDismiss
        // can follow onLater or onOpenMarket.
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
        // The dialog is returned already showing, so the caller can keep it and dismiss it later.
        return dialog
    }
}
