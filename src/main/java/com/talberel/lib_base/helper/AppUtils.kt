package com.talberel.lib_base.helper

import android.content.Context
import com.talberel.lib_base.utlis.PackageUtils

class AppUtils {
    companion object {
        /** This app's version name, e.g. "2.0.0". */
        fun getVerName(context: Context): String = PackageUtils.getVersionName(context) ?: ""

        /** The language the app shows, e.g. "zh" or "en". */
        fun getAppLanguage(context: Context): String = context.resources.configuration.locale.language
    }
}
