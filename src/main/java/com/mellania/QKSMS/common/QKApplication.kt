package com.mellania.QKSMS.common

import android.app.Application
import app.messaging.core.injection.AppComponent
import app.sort5.AppGraph
import app.sort5.ComposeActivityInjectorBuilder
import app.sort5.androidInjectors
import app.sorting8.AppInjector
import com.mellania.QKSMS.common.util.QkChooserTargetService
import com.mellania.QKSMS.common.widget.AvatarView
import com.mellania.QKSMS.common.widget.PagerTitleView
import com.mellania.QKSMS.common.widget.PreferenceView
import com.mellania.QKSMS.common.widget.QkEditText
import com.mellania.QKSMS.common.widget.QkSwitch
import com.mellania.QKSMS.common.widget.QkTextView
import com.mellania.QKSMS.common.widget.RadioPreferenceView
import com.mellania.QKSMS.feature.backup.BackupController
import com.mellania.QKSMS.feature.blocking.BlockingActivity
import com.mellania.QKSMS.feature.blocking.layout.BlockingLayout
import com.mellania.QKSMS.feature.blocking.sorting5.SortingDialog
import com.mellania.QKSMS.feature.blocking.sorting6.SortingItem
import com.mellania.QKSMS.feature.compose.ComposeActivity
import com.mellania.QKSMS.feature.settings.SettingsActivity
import com.mellania.QKSMS.feature.settings.sorting.PreferenceFragment
import com.mellania.QKSMS.feature.settings.sorting5.SwipeSettingsActivity
import com.mellania.QKSMS.feature.widget.WidgetHelper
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
class QKApplication : Application(), HasAndroidInjector, AppInjector {

    lateinit var appComponent: AppComponent
        private set
    private lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    private lateinit var graph: AppGraph

    override fun onCreate() {
        super.onCreate()
        // Errors without a handler name the subscribe call; the library's own observers are skipped.
        RxDogTag.builder()
            .configureWith(DogTagConfigurer { it.addIgnoredPackages("com.uber.autodispose") })
            .install()
        Realm.init(this)
        appComponent = AppComponent(this)
        graph = AppGraph(appComponent)
        dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(androidInjectors(appComponent, graph), emptyMap())
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    // AppInjector: each overload fills its instance through the graph; those without injected
    // members get nothing.
    override fun getConversationInfoComponent() = graph.conversationInfoComponent()
    override fun getThemePickerComponent() = graph.themePickerComponent()
    override fun inject(application: QKApplication) = graph.injectNothing(application)
    override fun inject(navigator: Navigator2) = graph.injectNothing(navigator)
    override fun inject(qkChooserTargetService: QkChooserTargetService) = graph.injectNothing(qkChooserTargetService)
    override fun inject(avatarView: AvatarView) = graph.injectNothing(avatarView)
    override fun inject(pagerTitleView: PagerTitleView) = graph.injectNothing(pagerTitleView)
    override fun inject(preferenceView: PreferenceView) = graph.injectNothing(preferenceView)
    override fun inject(qkEditText: QkEditText) = graph.injectNothing(qkEditText)
    override fun inject(qkSwitch: QkSwitch) = graph.injectNothing(qkSwitch)
    override fun inject(qkTextView: QkTextView) = graph.injectNothing(qkTextView)
    override fun inject(radioPreferenceView: RadioPreferenceView) = graph.injectNothing(radioPreferenceView)
    override fun inject(backupController: BackupController) = graph.injectNothing(backupController)
    override fun inject(blockingActivity: BlockingActivity) = graph.inject(blockingActivity)
    override fun inject(sortingDialog: SortingDialog) = graph.injectNothing(sortingDialog)
    override fun inject(blockingLayout: BlockingLayout) = graph.injectNothing(blockingLayout)
    override fun inject(sortingItem: SortingItem) = graph.injectNothing(sortingItem)
    override fun inject(composeActivity: ComposeActivity) = ComposeActivityInjectorBuilder(graph).create(composeActivity).inject(composeActivity)
    override fun inject(settingsActivity: SettingsActivity) = graph.inject(settingsActivity)
    override fun inject(preferenceFragment: PreferenceFragment) = graph.inject(preferenceFragment)
    override fun inject(swipeSettingsActivity: SwipeSettingsActivity) = graph.inject(swipeSettingsActivity)
    override fun inject(widgetHelper: WidgetHelper) = graph.inject(widgetHelper)
}
