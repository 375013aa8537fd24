package app.sort5

import app.messaging.core.injection.AppComponent
import com.mellania.QKSMS.feature.main.MainActivity
import dagger.MembersInjector
import dagger.android.AndroidInjector
import dagger.internal.MembersInjectors
import javax.inject.Provider

/**
 * The entry points that dagger-android injects, each with the factory of its AndroidInjector,
 * built from the app module.
 */
@Suppress("UNUSED_PARAMETER")
fun androidInjectors(appComponent: AppComponent): Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
    MainActivity::class.java to Provider { MainActivityInjectorBuilder() }
)

/**
 * MainActivity has no injected members: its injector fills nothing.
 */
class MainActivityInjectorBuilder : MainActivityInjector.Builder() {

    private val membersInjector: MembersInjector<MainActivity> = MembersInjectors.noOp()
    private var instance: MainActivity? = null

    override fun seedInstance(instance: MainActivity) {
        this.instance = instance
    }

    override fun build(): MainActivityInjector = MainActivityInjector { membersInjector.injectMembers(it) }
}
