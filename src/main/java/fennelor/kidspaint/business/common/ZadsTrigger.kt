/*
 * Forwards an ad id to handlers on the application object through reflection. It first calls a
 * one-argument click, onClick or zadsClick method on the object in the app's zads field. It then
 * calls any public zadsClick or zadsclick method on the app itself. Each step swallows all errors,
 * so a missing field or method just skips that step.
 */
package fennelor.kidspaint.business.common

import android.content.Context
import fennelor.kidspaint.KidsApplication

object ZadsTrigger {
    /**
     * 通过反射调用应用对象上的广告点击回调
     */
    fun triggerZads(context: Context, zadsId: Int) {
        try {
            val app = KidsApplication.instance
            clickField(app, "zads", zadsId)
            invokeByName(app, "zadsClick", context, zadsId)
            invokeByName(app, "zadsclick", context, zadsId)
        } catch (e: Throwable) {

        }
    }

    private fun invokeByName(target: Any, methodName: String, activity: Context, zadsId: Int) {
        try {
            val methods = target.javaClass.methods
            // Only the first public method with this name is used. A one-argument form gets the
            // id, a two-argument form gets the context and id, and any other arity is ignored.
            val m = methods.firstOrNull { it.name == methodName } ?: return
            if (m.parameterTypes.size == 1) {
                m.invoke(target, zadsId)
            } else if (m.parameterTypes.size == 2) {
                m.invoke(target, activity, zadsId)
            }
        } catch (e: Throwable) {
        }
    }

    private fun clickField(target: Any, fieldName: String, zadsId: Int) {
        try {
            val f = target.javaClass.getDeclaredField(fieldName)
            f.isAccessible = true
            val ads = f.get(target) ?: return
            val m = ads.javaClass.methods.firstOrNull { it.name == "click" && it.parameterTypes.size == 1 }
                ?: ads.javaClass.methods.firstOrNull { it.name == "onClick" && it.parameterTypes.size == 1 }
                ?: ads.javaClass.methods.firstOrNull { it.name == "zadsClick" && it.parameterTypes.size == 1 }
                ?: return
            m.invoke(ads, zadsId)
        } catch (e: Throwable) {
        }
    }
}
