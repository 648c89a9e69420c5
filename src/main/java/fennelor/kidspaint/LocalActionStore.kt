/*
 * Holds two process-wide ID lists that stay null until init replaces both with new empty lists.
 */
package fennelor.kidspaint

import android.content.Context
import java.util.ArrayList

object LocalActionStore {
    var ids: ArrayList<Int>? = null
    var recentIds: ArrayList<Int>? = null

    fun init(ctx: Context) {
        ids = ArrayList()
        recentIds = ArrayList()
    }
}
