/*
 * Click listener that hides the given dialog if it is showing and then asks the WXPayMDialog
 * controller to start payment with the stored type and amount.
 */
package fennelor.kidspaint

import android.app.Activity
import android.app.Dialog
import android.view.View
import fennelor.kidspaint.common.NullSafeClickEffectListener
import fennelor.kidspaint.wxapi.WXPayMDialog

class StartWeChatPayClickListener(
    activity: Activity,
    private val dialog: Dialog,
    private val wxPayDialogController: WXPayMDialog,
    private val payType: String,
    private val payAmount: String
) : NullSafeClickEffectListener(activity) {
    override fun onEffectClick(v: View) {
        if(dialog.isShowing){
            dialog.dismiss()
        }
        // Reached on every click, including when the dialog was not showing.
        wxPayDialogController.startPay(payType, payAmount)
    }
}
