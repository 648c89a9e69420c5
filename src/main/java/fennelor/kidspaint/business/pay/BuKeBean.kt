/*
 * Immutable record that Gson fills from the JSON keys id, online, description, aux and bk. online
 * is an integer, and the last three fields are strings.
 */
package fennelor.kidspaint.business.pay

import com.google.gson.annotations.SerializedName

data class BuKeBean(@SerializedName("id")
                    val id: Int,
                    @SerializedName("online")
                    val online : Int,
                    @SerializedName("description")
                    val description : String,
                    @SerializedName("aux")
                    val aux : String,
                    @SerializedName("bk")
                    val bk : String)
