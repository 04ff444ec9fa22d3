/*
 * Loads the app's bundled fonts once at startup, so any screen can fetch them by number.
 * attachBaseContext sets up multidex first. onCreate then calls init, which fills six shared
 * Typeface fields from assets. getTypeface only reads these fields, so it returns null for any
 * font that has not been loaded.
 */
package com.pririnia.view

import android.content.Context
import android.graphics.Typeface
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.pririnia.utils.AzLog

open class CoreApp : MultiDexApplication() {
    override fun attachBaseContext(base: Context) {
        // Any failure here is printed and ignored, so startup carries on.
        try {
            super.attachBaseContext(base)
            MultiDex.install(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onCreate() {
        super.onCreate()
        init(this)
    }

    companion object {
        var typeFaceOpenSansBold: Typeface? = null
        var typeFaceOpenSansSemiBold: Typeface? = null
        var typeFaceOpenSansLight: Typeface? = null
        var typeFaceOpenSansRegular: Typeface? = null
        var typeFaceExtraBold: Typeface? = null
        var typeFaceAwesomeFont: Typeface? = null
        /**
         * Each call rebuilds all six typefaces from the given context's assets. One exception
         * stops the rest, so fonts loaded after a failing file keep their old value, which is null
         * on the first run.
         */
        fun init(context: Context) {
            try {
                AzLog.logD(msg = "onCreate-CoreApp")
                typeFaceOpenSansBold =
                    Typeface.createFromAsset(context.assets, "fonts/nunito_bold.ttf")
                typeFaceOpenSansSemiBold =
                    Typeface.createFromAsset(context.assets, "fonts/nunito_semibold.ttf")
                typeFaceOpenSansLight =
                    Typeface.createFromAsset(context.assets, "fonts/nunito_light.ttf")
                typeFaceOpenSansRegular =
                    Typeface.createFromAsset(context.assets, "fonts/nunito_regular.ttf")
                typeFaceExtraBold =
                    Typeface.createFromAsset(context.assets, "fonts/nunito_extrabold.ttf")
                typeFaceAwesomeFont =
                    Typeface.createFromAsset(context.assets, "fonts/fontawesome.otf")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 0 regular, 1 light, 2 semi bold, 3 bold, 4 extra bold, 5 font awesome; anything else regular
        fun getTypeface(typeface_type: Int): Typeface? {
            when (typeface_type) {
                0 -> return typeFaceOpenSansRegular
                1 -> return typeFaceOpenSansLight
                2 -> return typeFaceOpenSansSemiBold
                3 -> return typeFaceOpenSansBold
                4 -> return typeFaceExtraBold
                5 -> return typeFaceAwesomeFont
            }
            // Any number outside 0–5, such as -1 or 6, falls back to the regular font.
            return typeFaceOpenSansRegular
        }
    }
}
