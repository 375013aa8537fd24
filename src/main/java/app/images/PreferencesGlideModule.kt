/*
 * Configures Glide for the app: logging is limited to errors, and a loader is added that turns
 * String models into InputStreams through AvatarModelLoader, built with preferences from the
 * default SharedPreferences.
 */
package app.images

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.f2prateek.rx.preferences2.RxSharedPreferences
import java.io.InputStream

@GlideModule
class PreferencesGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.ERROR)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val rxPrefs = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context))
        val preferences = Preferences(context, rxPrefs)
        // append puts this loader after any already registered for String to InputStream, so those
        // are tried first.
        registry.append(String::class.java, InputStream::class.java, AvatarModelLoader.Factory(context, preferences))
    }

}
