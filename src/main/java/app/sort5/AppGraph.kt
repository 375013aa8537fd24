package app.sort5

import android.preference.PreferenceManager
import app.images.Preferences
import app.interactor.SendMessageFactory
import app.interactor.SendScheduledMessage
import app.interactor.SendScheduledMessageFactory
import app.interactor.SyncMessage
import app.interactor.UpdateBadgeFactory
import app.messaging.core.injection.AppComponent
import app.messaging.core.injection.ProvideIdGeneratorFactory
import app.messaging.core.injection.ProvideMessageRepository2Factory
import app.messaging.core.repository.MessageRepository2Impl
import app.repository.ConversationRepositoryImpl
import app.repository.MessageRepository
import app.repository.MessageRepositoryImpl
import app.repository.PreferencesStore
import app.repository.SyncRepositoryImpl
import app.sorting8.ContactProviderFactory
import app.sorting8.ContextProviderFactory
import app.sorting8.PreferencesProviderFactory
import app.sorting8.ResolverProviderFactory
import app.sorting8.SchedulerProviderFactory
import app.sorting8.SettingsProviderFactory
import app.sorting8.SmsProviderFactory
import app.sorting8.ViewModelFactoryProviderFactory
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.mellania.QKSMS.common.Navigator
import com.mellania.QKSMS.common.Navigator2
import com.mellania.QKSMS.common.ViewModelFactory
import com.mellania.QKSMS.common.util.ShortcutManagerImpl
import com.mellania.QKSMS.common.util.Utilities
import com.mellania.QKSMS.feature.plus.PlusPresenter
import com.mellania.QKSMS.feature.plus.PlusPresenter_Factory
import com.mellania.QKSMS.feature.plus.PlusViewModelProvider
import com.mellania.QKSMS.feature.plus.PlusViewModelWrapper
import com.mellania.QKSMS.feature.scheduled.ScheduledActivityMembersInjector
import com.mellania.QKSMS.feature.scheduled.ScheduledModule_ProvideViewModelFactory
import com.mellania.QKSMS.feature.scheduled.ScheduledViewModel
import com.mellania.QKSMS.feature.scheduled.ScheduledViewModel_Factory
import com.mellania.QKSMS.feature.scheduled.ViewModelPassthrough
import com.mellania.QKSMS.manager.BadgeScheduler
import com.mellania.QKSMS.manager.BadgeSchedulerImpl
import com.mellania.QKSMS.manager.IdGeneratorImpl_Factory
import com.mellania.QKSMS.manager.SingletonHelper
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The app's object graph, joined by hand from the app module and the first-commit factories: what
 * the injectors of the entry points hand out. The stores are single for the app.
 */
class AppGraph(appComponent: AppComponent) {

    private val context = ContextProviderFactory.create(appComponent)
    private val contentResolver = ResolverProviderFactory.create(appComponent, context)
    private val idGenerator = DoubleCheck.provider(ProvideIdGeneratorFactory.create(appComponent, IdGeneratorImpl_Factory.create()))
    private val conversationRepo = DoubleCheck.provider(SmsProviderFactory.create(appComponent, Provider { ConversationRepositoryImpl() }))
    private val messageRepo: Provider<MessageRepository> =
        DoubleCheck.provider(Provider { MessageRepositoryImpl(contentResolver.get(), idGenerator.get()) })
    private val syncRepo = DoubleCheck.provider(
        SettingsProviderFactory.create(appComponent, Provider { SyncRepositoryImpl(contentResolver.get(), idGenerator.get()) }))
    private val threadRepo = DoubleCheck.provider(PreferencesProviderFactory.create(appComponent, Provider { PreferencesStore() }))
    private val startStopController = DoubleCheck.provider(SchedulerProviderFactory.create(appComponent, Provider { ShortcutManagerImpl(context.get()) }))
    private val badgeScheduler: Provider<BadgeScheduler> = Provider { BadgeSchedulerImpl(context.get()) }
    private val updateBadge = UpdateBadgeFactory.create(startStopController, badgeScheduler)
    private val sendMessage = SendMessageFactory.create(context, conversationRepo, messageRepo, updateBadge)

    val sendScheduledMessage: Provider<SendScheduledMessage> = SendScheduledMessageFactory.create(context, threadRepo, sendMessage)

    // SyncMessage has no factory of its own.
    val syncMessage: Provider<SyncMessage> = Provider { SyncMessage(conversationRepo.get(), syncRepo.get(), updateBadge.get()) }

    private val utilities = Provider { Utilities() }
    private val navigator = Provider { Navigator(context.get()) }
    private val analytics = ContactProviderFactory.create(appComponent, Provider { SingletonHelper() })
    private val messageRepo2 = DoubleCheck.provider(ProvideMessageRepository2Factory.create(appComponent, Provider { MessageRepository2Impl() }))
    private val preferences = DoubleCheck.provider(Provider {
        Preferences(context.get(), RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context.get())))
    })

    // The screens' view models, each by the class a screen asks the ViewModelFactory for.
    private val viewModelFactory = Provider {
        ViewModelFactoryProviderFactory.provideViewModelFactory(appComponent, ViewModelFactory(mapOf(
            PlusPresenter::class.java to PlusViewModelProvider.create(PlusViewModelWrapper(),
                PlusPresenter_Factory.create(analytics, utilities, navigator)),
            ScheduledViewModel::class.java to ScheduledModule_ProvideViewModelFactory.create(ViewModelPassthrough(),
                ScheduledViewModel_Factory.create(utilities, context, messageRepo2, navigator, threadRepo, sendScheduledMessage))
        )))
    }

    val scheduledActivityMembersInjector =
        ScheduledActivityMembersInjector(Provider { Navigator2(context.get()) }, preferences, viewModelFactory, threadRepo)

}
