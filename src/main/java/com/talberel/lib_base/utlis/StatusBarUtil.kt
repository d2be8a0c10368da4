package com.talberel.lib_base.utlis

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Draws the screens under a transparent status bar: darkMode makes the bar transparent with dark
 * icons, and the set* methods push a title view below the bar.
 */
class StatusBarUtil {
    companion object {

        fun darkMode(activity: Activity) {
            val window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = 0
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        private fun getStatusBarHeight(context: Context): Int {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

        /** Adds the bar height to the view's top padding. */
        fun setPadding(context: Context, view: View) {
            view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(context),
                    view.paddingRight, view.paddingBottom)
        }

        /** As setPadding, and grows a view of fixed height by the same amount. */
        fun setPaddingSmart(context: Context, view: View) {
            val lp = view.layoutParams
            if (lp != null && lp.height > 0) {
                lp.height += getStatusBarHeight(context)
            }
            setPadding(context, view)
        }

        /** Adds the bar height to the view's top margin. */
        fun setMargin(context: Context, view: View) {
            val lp = view.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin += getStatusBarHeight(context)
                view.layoutParams = lp
            }
        }
    }
}
