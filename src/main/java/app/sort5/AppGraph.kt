package app.sort5

import android.preference.PreferenceManager
import app.core.data.dispatch.Dispatcher
import app.model.Conversation
import app.core.data.interactor.Billing
import app.core.data.interactor.PreferencesUpdate
import app.core.data.interactor.SettingsUpdate
import app.factory.ModelFactory
import app.images.PhoneNumberFormatter
import app.interactor.CancelDelayedMessageFactory
import app.interactor.RetrySendingFactory
import app.messaging.core.cursor.CursorQueryImpl
import app.messaging.core.cursor.MessageCursorQueryImpl
import app.messaging.core.injection.ProvideCursorQueryFactory
import app.messaging.core.injection.ProvideMessageCursorQueryFactory
import app.repository.ContactRepositoryFactory
import app.sorting8.ManagerBindingProviderFactory
import app.sorting8.ManagerProviderFactory
import com.mellania.QKSMS.common.util.Notifications
import com.mellania.QKSMS.feature.compose.ComposePresenter
import com.mellania.QKSMS.feature.compose.ComposePresenterFactory
import com.mellania.QKSMS.manager.ContextHelper_Factory
import com.mellania.QKSMS.manager.LongHolderImpl_Factory
import app.images.Notifier
import app.images.NotifierImpl
import app.images.Preferences
import app.interactor.DeleteMessages
import app.interactor.MessageInteractorFactory
import app.interactor.SendMessageFactory
import app.interactor.SendScheduledMessage
import app.interactor.SendScheduledMessageFactory
import app.interactor.SyncMessage
import app.interactor.UpdateBadgeFactory
import app.messaging.core.injection.AppComponent
import app.messaging.core.injection.ProvideIdGeneratorFactory
import app.messaging.core.injection.ProvideMessageRepository2Factory
import app.messaging.core.repository.MessageRepository2Impl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ConversationRepository2Impl
import app.repository.ConversationRepositoryImpl
import app.repository.MessageRepository
import app.repository.MessageRepositoryFactory
import app.repository.ContactSource
import app.cursor.CursorSource
import app.cursor.CursorConverterFactory
import app.sorting8.DialogProviderFactory
import com.mellania.QKSMS.manager.DatabaseManager
import app.repository.PreferencesStore
import app.repository.SyncRepositoryImpl
import app.sorting8.ContactProviderFactory
import app.sorting8.ContextProviderFactory
import app.sorting8.PreferencesProviderFactory
import app.sorting8.RateProviderFactory
import app.sorting8.ResolverProviderFactory
import app.sorting8.SchedulerProviderFactory
import app.sorting8.SettingsProviderFactory
import app.sorting8.SmsProviderFactory
import app.sorting8.ViewModelFactoryProviderFactory
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.mellania.QKSMS.common.Navigator
import com.mellania.QKSMS.common.Navigator2
import com.mellania.QKSMS.common.ViewModelFactory
import com.mellania.QKSMS.common.util.Colors
import com.mellania.QKSMS.common.util.ShortcutManagerImpl
import com.mellania.QKSMS.common.util.Utilities
import com.mellania.QKSMS.feature.main.MainModule
import com.mellania.QKSMS.feature.main.MainViewModel
import com.mellania.QKSMS.feature.plus.PlusActivity_MembersInjector
import com.mellania.QKSMS.feature.plus.PlusPresenter
import com.mellania.QKSMS.feature.plus.PlusPresenter_Factory
import com.mellania.QKSMS.feature.plus.PlusViewModelProvider
import com.mellania.QKSMS.feature.plus.PlusViewModelWrapper
import com.mellania.QKSMS.feature.plus.sort2.Tracker
import com.mellania.QKSMS.feature.scheduled.ScheduledActivityMembersInjector
import com.mellania.QKSMS.feature.settings.SettingsActivityMembersInjector
import com.mellania.QKSMS.feature.settings.SettingsState
import com.mellania.QKSMS.feature.widget.WidgetProviderMembersInjector
import com.mellania.QKSMS.common.util.Clock
import com.mellania.QKSMS.feature.blocking.BlockingActivity
import com.mellania.QKSMS.feature.blocking.sorting6.BlockingSettingsInjector
import com.mellania.QKSMS.feature.blocking.sorting6.BlockingSettingsPresenter
import com.mellania.QKSMS.feature.blocking.layout.BlockingScreenPresenter
import com.mellania.QKSMS.feature.blocking.layout.BlockingViewInjector
import com.mellania.QKSMS.feature.conversationinfo.ConversationInfoActivity
import com.mellania.QKSMS.feature.conversationinfo.injection.ConversationInfoComponent
import com.mellania.QKSMS.feature.settings.SettingsActivity
import com.mellania.QKSMS.feature.settings.sorting.AboutPresenter
import com.mellania.QKSMS.feature.settings.sorting.PreferenceFragment
import com.mellania.QKSMS.feature.settings.sorting.PreferenceMembersInjector
import com.mellania.QKSMS.feature.settings.sorting5.SwipeSettingsActivity
import com.mellania.QKSMS.feature.settings.sorting5.SwipeSettingsMembersInjector
import com.mellania.QKSMS.feature.settings.sorting5.SwipeSettingsPresenter
import com.mellania.QKSMS.feature.themepicker.ThemeNavigator
import com.mellania.QKSMS.feature.themepicker.ThemePickerActivityMembersInjector
import com.mellania.QKSMS.feature.themepicker.ThemePickerPresenter
import com.mellania.QKSMS.feature.themepicker.ThemeRepository
import com.mellania.QKSMS.feature.themepicker.sorting2.ThemePickerComponent
import com.mellania.QKSMS.feature.themepicker.sorting2.ThemePickerModule
import com.mellania.QKSMS.feature.widget.WidgetHelper
import com.mellania.QKSMS.feature.widget.WidgetHelperMembersInjector
import com.mellania.QKSMS.feature.scheduled.ScheduledModule_ProvideViewModelFactory
import com.mellania.QKSMS.feature.scheduled.ScheduledViewModel
import com.mellania.QKSMS.feature.scheduled.ScheduledViewModel_Factory
import com.mellania.QKSMS.feature.scheduled.ViewModelPassthrough
import com.mellania.QKSMS.manager.BadgeScheduler
import com.mellania.QKSMS.manager.BadgeSchedulerImpl
import com.mellania.QKSMS.manager.IdGeneratorImpl_Factory
import com.mellania.QKSMS.manager.NotificationManagerImpl
import com.mellania.QKSMS.manager.SingletonHelper_Factory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.MembersInjectors
import javax.inject.Provider

/**
 * The app's object graph, joined by hand from the app module and the generated factories: what
 * the injectors of the entry points hand out. The stores are single for the app.
 */
class AppGraph(private val appComponent: AppComponent) {

    val context = ContextProviderFactory.create(appComponent)
    private val contentResolver = ResolverProviderFactory.create(appComponent, context)
    private val idGenerator = DoubleCheck.provider(ProvideIdGeneratorFactory.create(appComponent, IdGeneratorImpl_Factory.create()))
    private val conversationRepo = DoubleCheck.provider(SmsProviderFactory.create(appComponent, Provider { ConversationRepositoryImpl() }))
    private val rxPrefs = DoubleCheck.provider(Provider { RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context.get())) })
    private val phoneNumberFormatter = Provider { PhoneNumberFormatter(context.get()) }
    private val cursorQuery = ProvideCursorQueryFactory.create(appComponent, Provider { CursorQueryImpl(context.get()) })
    private val messageCursorQuery = ProvideMessageCursorQueryFactory.create(appComponent, Provider { MessageCursorQueryImpl(context.get()) })
    private val messageRepoImpl = DoubleCheck.provider(MessageRepositoryFactory.create(contentResolver, Provider { ContactSource() }, cursorQuery,
        Provider { CursorSource() }, messageCursorQuery,
        DialogProviderFactory.create(appComponent, CursorConverterFactory.create(context, Provider { DatabaseManager(context.get()) })),
        idGenerator, phoneNumberFormatter, rxPrefs))
    val messageRepo: Provider<MessageRepository> = Provider { messageRepoImpl.get() }
    private val syncRepo = DoubleCheck.provider(
        SettingsProviderFactory.create(appComponent, Provider { SyncRepositoryImpl(contentResolver.get(), idGenerator.get()) }))
    private val threadRepo = DoubleCheck.provider(PreferencesProviderFactory.create(appComponent, Provider { PreferencesStore() }))
    private val startStopController = DoubleCheck.provider(SchedulerProviderFactory.create(appComponent, Provider { ShortcutManagerImpl(context.get()) }))
    private val badgeScheduler: Provider<BadgeScheduler> = Provider { BadgeSchedulerImpl(context.get()) }
    private val updateBadge = UpdateBadgeFactory.create(startStopController, badgeScheduler)
    val sendMessage = SendMessageFactory.create(context, conversationRepo, messageRepo, updateBadge)

    // DeleteMessages has an @Inject constructor and no factory.
    val deleteMessages = Provider { DeleteMessages(conversationRepo.get(), messageRepo.get(), NotificationManagerImpl(context.get()), updateBadge.get()) }
    val messageInteractor = MessageInteractorFactory.create(messageRepo)

    val sendScheduledMessage: Provider<SendScheduledMessage> = SendScheduledMessageFactory.create(context, threadRepo, sendMessage)

    // SyncMessage has no factory of its own.
    val syncMessage: Provider<SyncMessage> = Provider { SyncMessage(conversationRepo.get(), syncRepo.get(), updateBadge.get()) }

    private val utilities = Provider { Utilities() }
    val navigator = Provider { Navigator(context.get()) }
    val analytics = ContactProviderFactory.create(appComponent, SingletonHelper_Factory.create())
    val messageRepo2 = DoubleCheck.provider(ProvideMessageRepository2Factory.create(appComponent, Provider { MessageRepository2Impl() }))
    val preferences = DoubleCheck.provider(Provider { Preferences(context.get(), rxPrefs.get()) })

    val navigator2 = Provider { Navigator2(context.get()) }
    val conversationRepo2 = DoubleCheck.provider(RateProviderFactory.create(appComponent, Provider { ConversationRepository2Impl() }))

    // The app's view models, each by the class a screen asks the ViewModelFactory for.
    private val mainModule = MainModule()
    private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        MainViewModel::class.java to Provider { mainModule.provideViewModel(MainViewModel(mainModule.createCompositeDisposable())) },
        PlusPresenter::class.java to PlusViewModelProvider.create(PlusViewModelWrapper(),
            PlusPresenter_Factory.create(analytics, utilities, navigator)),
        ScheduledViewModel::class.java to ScheduledModule_ProvideViewModelFactory.create(ViewModelPassthrough(),
            ScheduledViewModel_Factory.create(utilities, context, messageRepo2, navigator, threadRepo, sendScheduledMessage))
    )

    /**
     * The ViewModelFactory of a screen: the app's view models and those the screen's own module gives.
     */
    fun viewModelFactory(screenViewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = emptyMap()): Provider<ViewModelProvider.Factory> =
        Provider { ViewModelFactoryProviderFactory.provideViewModelFactory(appComponent, ViewModelFactory(viewModels + screenViewModels)) }

    val scheduledActivityMembersInjector =
        ScheduledActivityMembersInjector(navigator2, preferences, viewModelFactory(), threadRepo)

    val plusActivityMembersInjector = PlusActivity_MembersInjector(preferences, Provider { Tracker() }, viewModelFactory())

    val colors = Provider { Colors(context.get()) }

    val settingsActivityMembersInjector = SettingsActivityMembersInjector(navigator2, navigator2, context,
        colors, Provider { SettingsState() }, navigator2, navigator2)

    val notifier: Provider<Notifier> = DoubleCheck.provider(Provider { NotifierImpl() })

    val widgetProviderMembersInjector = WidgetProviderMembersInjector(colors, notifier)

    val blockingViewInjector = BlockingViewInjector(Provider { BlockingScreenPresenter() })

    val blockingSettingsInjector = BlockingSettingsInjector(Provider { BlockingSettingsPresenter() }, colors, phoneNumberFormatter)

    // What the app's AppInjector fills, through the generated members-injectors; the views and
    // services it names have no injected members.
    private val widgetHelperMembersInjector =
        WidgetHelperMembersInjector(context, colors, conversationRepo2, Provider { Clock() }, notifier)
    private val preferenceMembersInjector = PreferenceMembersInjector(Provider { AboutPresenter(navigator.get()) })
    private val swipeSettingsMembersInjector =
        SwipeSettingsMembersInjector(Provider { SwipeSettingsPresenter() }, colors, navigator2)
    private val themePickerActivityMembersInjector = ThemePickerActivityMembersInjector(
        Provider { ThemePickerPresenter() }, colors, Provider { ThemeNavigator() }, Provider { ThemeRepository() })

    fun inject(widgetHelper: WidgetHelper) = widgetHelperMembersInjector.injectMembers(widgetHelper)

    fun inject(preferenceFragment: PreferenceFragment) = preferenceMembersInjector.injectMembers(preferenceFragment)

    fun inject(swipeSettingsActivity: SwipeSettingsActivity) = swipeSettingsMembersInjector.injectMembers(swipeSettingsActivity)

    fun inject(blockingActivity: BlockingActivity) = blockingViewInjector.injectMembers(blockingActivity)

    fun inject(settingsActivity: SettingsActivity) = settingsActivityMembersInjector.injectMembers(settingsActivity)

    fun <T> injectNothing(instance: T) = MembersInjectors.noOp<T>().injectMembers(instance)

    /** The theme picker's child component, built with the module the caller sets. */
    fun themePickerComponent(): ThemePickerComponent.ThemePickerComponentBuilder =
        object : ThemePickerComponent.ThemePickerComponentBuilder {
            private var module: ThemePickerModule? = null
            override fun setModule(module: ThemePickerModule): ThemePickerComponent.ThemePickerComponentBuilder {
                this.module = Preconditions.checkNotNull(module)
                return this
            }
            override fun build(): ThemePickerComponent {
                Preconditions.checkNotNull(module, "ThemePickerModule must be set")
                return ThemePickerComponent { themePickerActivityMembersInjector.injectMembers(it) }
            }
        }

    /** The conversation info screen's child component: the screen has no injected members. */
    fun conversationInfoComponent(): ConversationInfoComponent.ConversationInfoComponentBuilder =
        ConversationInfoComponent.ConversationInfoComponentBuilder {
            ConversationInfoComponent { injectNothing<ConversationInfoActivity>(it) }
        }

    /**
     * The compose screen's presenter, for what its module reads from the seeded activity.
     */
    fun composePresenter(title: Provider<String>, threadId: Provider<Long>, subject: Provider<String>, recipients: Provider<String>,
                         conversation: Provider<Conversation>): Provider<ComposePresenter> {
        val contactRepo = ContactRepositoryFactory.create(context, Provider { ModelFactory() }, cursorQuery, messageCursorQuery, phoneNumberFormatter)
        return ComposePresenterFactory.create(title, threadId, subject, recipients, conversation, context, ManagerProviderFactory.create(appComponent, ContextHelper_Factory.create(context)),
            RetrySendingFactory.create(messageRepo), Provider { Notifications() }, CancelDelayedMessageFactory.create(messageRepo),
            analytics, messageRepo, conversationRepo, Provider { Billing() }, deleteMessages, utilities,
            contactRepo, navigator, ManagerBindingProviderFactory.create(appComponent, LongHolderImpl_Factory.create()),
            phoneNumberFormatter, preferences, Provider { SettingsUpdate() }, Provider { PreferencesUpdate() },
            Provider { Dispatcher() }, sendMessage)
    }

}
