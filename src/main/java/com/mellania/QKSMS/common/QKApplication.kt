package com.mellania.QKSMS.common

import android.app.Application
import app.messaging.core.injection.AppComponent
import app.sort5.androidInjectors
import com.uber.rxdogtag.RxDogTag
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import io.realm.Realm

/**
 * The Application named by the manifest: the host creates it before any screen. It installs
 * RxDogTag, sets up the Realm store, builds the app module and answers dagger-android's injection of the app's entry
 * points.
 */
class QKApplication : Application(), HasAndroidInjector {

    lateinit var appComponent: AppComponent
        private set
    private lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        // Errors without a handler name the subscribe call; the library's own observers are skipped.
        RxDogTag.builder()
            .configureWith(DogTagConfigurer { it.addIgnoredPackages("com.uber.autodispose") })
            .install()
        Realm.init(this)
        appComponent = AppComponent(this)
        dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(androidInjectors(appComponent), emptyMap())
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
