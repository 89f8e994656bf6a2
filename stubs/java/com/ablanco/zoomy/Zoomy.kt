// Stand-in for the Zoomy library, which no registry serves here: register sets a touch listener that consumes nothing, unregister removes it.
package com.ablanco.zoomy

import android.app.Activity
import android.view.View

object Zoomy {
    fun unregister(view: View) = view.setOnTouchListener(null)

    class Builder(activity: Activity) {
        private var target: View? = null

        fun target(view: View) = apply { target = view }

        fun enableImmersiveMode(enable: Boolean) = this

        fun animateZooming(animate: Boolean) = this

        fun register() = target?.setOnTouchListener { _, _ -> false }
    }
}
