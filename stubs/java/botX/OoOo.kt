// Stand-in for obfuscated outside code, which no registry serves here: a call that does nothing.
package botX

import android.app.Activity

object OoOo {
    @JvmStatic
    fun get(activity: Activity) {}
}
