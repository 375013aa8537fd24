package app.sort5

import app.interactor.SendMessageFactory
import app.interactor.SendScheduledMessage
import app.interactor.SendScheduledMessageFactory
import app.interactor.SyncMessage
import app.interactor.UpdateBadgeFactory
import app.messaging.core.injection.AppComponent
import app.messaging.core.injection.ProvideIdGeneratorFactory
import app.repository.ConversationRepositoryImpl
import app.repository.MessageRepository
import app.repository.MessageRepositoryImpl
import app.repository.PreferencesStore
import app.repository.SyncRepositoryImpl
import app.sorting8.ContextProviderFactory
import app.sorting8.PreferencesProviderFactory
import app.sorting8.ResolverProviderFactory
import app.sorting8.SchedulerProviderFactory
import app.sorting8.SettingsProviderFactory
import app.sorting8.SmsProviderFactory
import com.mellania.QKSMS.common.util.ShortcutManagerImpl
import com.mellania.QKSMS.manager.BadgeScheduler
import com.mellania.QKSMS.manager.BadgeSchedulerImpl
import com.mellania.QKSMS.manager.IdGeneratorImpl_Factory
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

}
