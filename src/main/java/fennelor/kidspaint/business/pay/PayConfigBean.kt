/*
 * Pricing settings parsed by Gson: a plain group of description, price, original_price and aux, a
 * matching ad_ group with the same four fields, and year_price, all_price and kefu. Every field
 * except id is nullable, so readers must handle a missing key arriving as null. Prices are strings
 * and must be parsed before any arithmetic.
 */
package fennelor.kidspaint.business.pay

import com.google.gson.annotations.SerializedName

data class PayConfigBean(@SerializedName("id")
                         val id: Int,
                         @SerializedName("description")
                         val description: String?,
                         @SerializedName("price")
                         val price : String?,
                         @SerializedName("original_price")
                         val original_price : String?,
                         @SerializedName("aux")
                         val aux : String?,
                         @SerializedName("ad_description")
                         val ad_description: String?,
                         @SerializedName("ad_price")
                         val ad_price : String?,
                         @SerializedName("ad_original_price")
                         val ad_original_price : String?,
                         @SerializedName("ad_aux")
                         val ad_aux : String?,
                         @SerializedName("year_price")
                         val year_price : String?,
                         @SerializedName("all_price")
                         val all_price : String?,
                         @SerializedName("kefu")
                         val kefu : String?)
