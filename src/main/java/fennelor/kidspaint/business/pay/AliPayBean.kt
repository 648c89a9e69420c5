/*
 * Gson reply holding an id, with the JSON "result" field stored as description.
 */
package fennelor.kidspaint.business.pay

import com.google.gson.annotations.SerializedName

data class AliPayBean(@SerializedName("id")
                      val id: Int,
                      @SerializedName("result")
                      val description: String)
