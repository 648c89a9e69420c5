/*
 * Handles the reply to a list request shown behind a progress dialog. The dialog is always closed
 * first. A non-empty result list then replaces the contents of AppConfig.answerItems and the
 * MainActivity in com.galvotra.ffdifference is launched. A failed call, a null body, or a null or
 * empty result all show one short toast asking for a network connection and leave answerItems
 * unchanged.
 */
package fennelor.kidspaint

import android.app.Activity
import android.app.ProgressDialog
import android.widget.Toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse

class LoadColorPaintListCallbackB(private val progressDialog: ProgressDialog, private val activity: Activity) : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        try {
            // Exceptions from dismiss are swallowed, so the toast still appears.
            progressDialog.dismiss()
        } catch (e: Exception) {
        }
        Toast.makeText(activity, "使用此功能，请连接网络获取找茬图片！", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val result: MutableCollection<*>?
        try {
            // Exceptions here are swallowed as well, so the body is still processed when dismiss
            // fails.
            progressDialog.dismiss()
        } catch (e: Exception) {
        }
        val baseResponse = response.body()
        if (baseResponse != null) {
            result = baseResponse.result as MutableList<*>?
            if (result != null && !result.isEmpty()) {
                // Cleared first, so the list holds only the items from this response.
                AppConfig.answerItems.clear()
                AppConfig.answerItems.addAll(result)
                com.galvotra.ffdifference.MainActivity.launch(activity)
            } else {
                Toast.makeText(activity, "使用此功能，请连接网络获取找茬图片！", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(activity, "使用此功能，请连接网络获取找茬图片！", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
