package app.sort5

import app.messaging.core.injection.AppComponent
import com.mellania.QKSMS.feature.backup.BackupActivity
import com.mellania.QKSMS.feature.backup.RestoreBackupService
import com.mellania.QKSMS.feature.blocking.BlockingActivity
import com.mellania.QKSMS.feature.blocking.sorting6.BlockingSettingsActivity
import com.mellania.QKSMS.common.util.Clock
import com.mellania.QKSMS.feature.compose.ComposeAboutView
import com.mellania.QKSMS.feature.compose.ComposeActivity
import com.mellania.QKSMS.feature.compose.ComposeModule
import com.mellania.QKSMS.feature.compose.ComposePresenter
import com.mellania.QKSMS.feature.compose.ComposeViewModel
import com.mellania.QKSMS.feature.compose.ComposeViewModelFactory
import com.mellania.QKSMS.feature.compose.ComposeState
import com.mellania.QKSMS.feature.compose.ComposeRecipientFactory
import com.mellania.QKSMS.feature.compose.ComposeSubjectFactory
import com.mellania.QKSMS.feature.compose.ComposeThemeFactory
import com.mellania.QKSMS.feature.compose.ComposeThreadIdFactory
import com.mellania.QKSMS.feature.compose.ComposeTitleFactory
import com.mellania.QKSMS.feature.compose.ContactAdapter
import com.mellania.QKSMS.feature.compose.ComposeActivityInjector as ComposeActivityMembers
import com.mellania.QKSMS.feature.conversationinfo.ConversationInfoActivity
import com.mellania.QKSMS.feature.gallery.GalleryActivity
import com.mellania.QKSMS.feature.main.MainActivity
import com.mellania.QKSMS.feature.notificationprefs.NotificationPrefsActivity
import com.mellania.QKSMS.feature.notificationprefs.NotificationPrefsActivity_MembersInjector
import com.mellania.QKSMS.feature.notificationprefs.NotificationPrefsIdProvider
import com.mellania.QKSMS.feature.notificationprefs.NotificationPrefsModule
import com.mellania.QKSMS.feature.notificationprefs.NotificationPrefsPresenter
import com.mellania.QKSMS.feature.notificationprefs.NotificationPrefsPresenter_Factory
import com.mellania.QKSMS.feature.notificationprefs.NotificationPrefsViewModelProvider
import com.mellania.QKSMS.feature.plus.PlusActivity
import com.mellania.QKSMS.feature.qkreply.QkReplyActivity
import com.mellania.QKSMS.feature.qkreply.QkReplyActivity_MembersInjector
import com.mellania.QKSMS.feature.qkreply.QkReplyIdProvider
import com.mellania.QKSMS.feature.qkreply.QkReplyModule
import com.mellania.QKSMS.feature.qkreply.QkReplyPresenter
import com.mellania.QKSMS.feature.qkreply.QkReplyPresenter_Factory
import com.mellania.QKSMS.feature.qkreply.QkReplyViewModelProvider
import com.mellania.QKSMS.feature.scheduled.ScheduledActivity
import com.mellania.QKSMS.feature.settings.SettingsActivity
import com.mellania.QKSMS.feature.widget.WidgetProvider
import com.mellania.QKSMS.service.HeadlessSmsSendService
import com.mellania.QKSMS.receiver.BootReceiver
import com.mellania.QKSMS.receiver.DefaultSmsChangedReceiver
import com.mellania.QKSMS.receiver.DeleteMessagesReceiver
import com.mellania.QKSMS.receiver.MarkReadReceiver
import com.mellania.QKSMS.receiver.MarkSeenReceiver
import com.mellania.QKSMS.receiver.MmsReceivedReceiver
import com.mellania.QKSMS.receiver.MmsReceiver
import com.mellania.QKSMS.receiver.MmsSentReceiver
import com.mellania.QKSMS.receiver.MmsUpdatedReceiver
import com.mellania.QKSMS.receiver.NightModeReceiver
import com.mellania.QKSMS.receiver.RemoteMessagingReceiver
import com.mellania.QKSMS.receiver.SendScheduledMessageReceiver
import com.mellania.QKSMS.receiver.SendSmsReceiver
import com.mellania.QKSMS.receiver.SmsDeliveredReceiver
import com.mellania.QKSMS.receiver.SmsProviderChangedReceiver
import com.mellania.QKSMS.receiver.SmsReceiver
import com.mellania.QKSMS.receiver.SmsSentReceiver
import dagger.MembersInjector
import dagger.android.AndroidInjector
import dagger.internal.InstanceFactory
import dagger.internal.MembersInjectors
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The entry points that dagger-android injects, each with the factory of its AndroidInjector,
 * built from the app module.
 */
fun androidInjectors(appComponent: AppComponent, graph: AppGraph = AppGraph(appComponent)): Map<Class<*>, Provider<AndroidInjector.Factory<*>>> {
    return mapOf(
        BootReceiver::class.java to Provider { BootReceiverInjectorBuilder() },
        DefaultSmsChangedReceiver::class.java to Provider { DefaultSmsChangedReceiverInjectorBuilder() },
        DeleteMessagesReceiver::class.java to Provider { DeleteMessagesReceiverInjectorBuilder() },
        MarkReadReceiver::class.java to Provider { MarkReadReceiverInjectorBuilder() },
        MarkSeenReceiver::class.java to Provider { MarkSeenReceiverInjectorBuilder() },
        MmsReceivedReceiver::class.java to Provider { MmsReceivedReceiverInjectorBuilder() },
        MmsReceiver::class.java to Provider { MmsReceiverInjectorBuilder() },
        MmsSentReceiver::class.java to Provider { MmsSentReceiverInjectorBuilder(graph) },
        MmsUpdatedReceiver::class.java to Provider { MmsUpdatedReceiverInjectorBuilder() },
        NightModeReceiver::class.java to Provider { NightModeReceiverInjectorBuilder() },
        RemoteMessagingReceiver::class.java to Provider { RemoteMessagingReceiverInjectorBuilder() },
        SendScheduledMessageReceiver::class.java to Provider { SendScheduledMessageReceiverInjectorBuilder(graph) },
        SendSmsReceiver::class.java to Provider { SendSmsReceiverInjectorBuilder() },
        SmsDeliveredReceiver::class.java to Provider { SmsDeliveredReceiverInjectorBuilder() },
        SmsProviderChangedReceiver::class.java to Provider { SmsProviderChangedReceiverInjectorBuilder(graph) },
        SmsReceiver::class.java to Provider { SmsReceiverInjectorBuilder() },
        SmsSentReceiver::class.java to Provider { SmsSentReceiverInjectorBuilder(graph) },
        MainActivity::class.java to Provider { MainActivityInjectorBuilder() },
        BackupActivity::class.java to Provider { BackupActivityInjectorBuilder() },
        ScheduledActivity::class.java to Provider { ScheduledActivityInjectorBuilder(graph) },
        PlusActivity::class.java to Provider { PlusActivityInjectorBuilder(graph) },
        SettingsActivity::class.java to Provider { SettingsActivityInjectorBuilder(graph) },
        QkReplyActivity::class.java to Provider { QkReplyActivityInjectorBuilder(graph) },
        NotificationPrefsActivity::class.java to Provider { NotificationPrefsActivityInjectorBuilder(graph) },
        ConversationInfoActivity::class.java to Provider { ConversationInfoActivityInjectorBuilder() },
        GalleryActivity::class.java to Provider { GalleryActivityInjectorBuilder() },
        BlockingActivity::class.java to Provider { BlockingActivityInjectorBuilder(graph) },
        BlockingSettingsActivity::class.java to Provider { BlockingSettingsActivityInjectorBuilder(graph) },
        ComposeActivity::class.java to Provider { ComposeActivityInjectorBuilder(graph) },
        HeadlessSmsSendService::class.java to Provider { HeadlessSmsSendServiceInjectorBuilder() },
        RestoreBackupService::class.java to Provider { RestoreBackupServiceInjectorBuilder() },
        WidgetProvider::class.java to Provider { WidgetProviderInjectorBuilder(graph) }
    )
}

// An entry point without injected members: its injector fills nothing.
private fun <T> noMembers(): MembersInjector<T> = MembersInjectors.noOp()

class MainActivityInjectorBuilder : MainActivityInjector.Builder() {
    private var instance: MainActivity? = null
    override fun seedInstance(instance: MainActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): MainActivityInjector = MainActivityInjector { noMembers<MainActivity>().injectMembers(it) }
}

class ConversationInfoActivityInjectorBuilder : ConversationInfoActivityInjector.Builder() {
    private var instance: ConversationInfoActivity? = null
    override fun seedInstance(instance: ConversationInfoActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): ConversationInfoActivityInjector = ConversationInfoActivityInjector { noMembers<ConversationInfoActivity>().injectMembers(it) }
}

class GalleryActivityInjectorBuilder : GalleryActivityInjector.Builder() {
    private var instance: GalleryActivity? = null
    override fun seedInstance(instance: GalleryActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): GalleryActivityInjector = GalleryActivityInjector { noMembers<GalleryActivity>().injectMembers(it) }
}

class BlockingActivityInjectorBuilder(private val graph: AppGraph) : BlockingActivityInjector.Builder() {
    private var instance: BlockingActivity? = null
    override fun seedInstance(instance: BlockingActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): BlockingActivityInjector = BlockingActivityInjector { graph.blockingViewInjector.injectMembers(it) }
}

// No AndroidInjector of its own names the screen; BlockingSettingsInjector fills it.
class BlockingSettingsActivityInjectorBuilder(private val graph: AppGraph) : AndroidInjector.Builder<BlockingSettingsActivity>() {
    private var instance: BlockingSettingsActivity? = null
    override fun seedInstance(instance: BlockingSettingsActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): AndroidInjector<BlockingSettingsActivity> = AndroidInjector { graph.blockingSettingsInjector.injectMembers(it) }
}

class HeadlessSmsSendServiceInjectorBuilder : HeadlessSmsSendServiceInjector.Builder() {
    private var instance: HeadlessSmsSendService? = null
    override fun seedInstance(instance: HeadlessSmsSendService) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): HeadlessSmsSendServiceInjector = HeadlessSmsSendServiceInjector { noMembers<HeadlessSmsSendService>().injectMembers(it) }
}

class RestoreBackupServiceInjectorBuilder : RestoreBackupServiceInjector.Builder() {
    private var instance: RestoreBackupService? = null
    override fun seedInstance(instance: RestoreBackupService) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): RestoreBackupServiceInjector = RestoreBackupServiceInjector { noMembers<RestoreBackupService>().injectMembers(it) }
}

class BackupActivityInjectorBuilder : BackupActivityInjector.Builder() {
    private var instance: BackupActivity? = null
    override fun seedInstance(instance: BackupActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): BackupActivityInjector = BackupActivityInjector { noMembers<BackupActivity>().injectMembers(it) }
}

class BootReceiverInjectorBuilder : BootReceiverInjector.Builder() {
    private var instance: BootReceiver? = null
    override fun seedInstance(instance: BootReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): BootReceiverInjector = BootReceiverInjector { noMembers<BootReceiver>().injectMembers(it) }
}

class DefaultSmsChangedReceiverInjectorBuilder : DefaultSmsChangedReceiverInjector.Builder() {
    private var instance: DefaultSmsChangedReceiver? = null
    override fun seedInstance(instance: DefaultSmsChangedReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): DefaultSmsChangedReceiverInjector = DefaultSmsChangedReceiverInjector { noMembers<DefaultSmsChangedReceiver>().injectMembers(it) }
}

class DeleteMessagesReceiverInjectorBuilder : DeleteMessagesReceiverInjector.Builder() {
    private var instance: DeleteMessagesReceiver? = null
    override fun seedInstance(instance: DeleteMessagesReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): DeleteMessagesReceiverInjector = DeleteMessagesReceiverInjector { noMembers<DeleteMessagesReceiver>().injectMembers(it) }
}

class MarkReadReceiverInjectorBuilder : MarkReadReceiverInjector.Builder() {
    private var instance: MarkReadReceiver? = null
    override fun seedInstance(instance: MarkReadReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): MarkReadReceiverInjector = MarkReadReceiverInjector { noMembers<MarkReadReceiver>().injectMembers(it) }
}

class MarkSeenReceiverInjectorBuilder : MarkSeenReceiverInjector.Builder() {
    private var instance: MarkSeenReceiver? = null
    override fun seedInstance(instance: MarkSeenReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): MarkSeenReceiverInjector = MarkSeenReceiverInjector { noMembers<MarkSeenReceiver>().injectMembers(it) }
}

class MmsReceivedReceiverInjectorBuilder : MmsReceivedReceiverInjector.Builder() {
    private var instance: MmsReceivedReceiver? = null
    override fun seedInstance(instance: MmsReceivedReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): MmsReceivedReceiverInjector = MmsReceivedReceiverInjector { noMembers<MmsReceivedReceiver>().injectMembers(it) }
}

class MmsReceiverInjectorBuilder : MmsReceiverInjector.Builder() {
    private var instance: MmsReceiver? = null
    override fun seedInstance(instance: MmsReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): MmsReceiverInjector = MmsReceiverInjector { noMembers<MmsReceiver>().injectMembers(it) }
}

class MmsSentReceiverInjectorBuilder(private val graph: AppGraph) : MmsSentReceiverInjector.Builder() {
    private var instance: MmsSentReceiver? = null
    override fun seedInstance(instance: MmsSentReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): MmsSentReceiverInjector = MmsSentReceiverInjector { it.messageRepo = graph.messageRepo.get() }
}

class MmsUpdatedReceiverInjectorBuilder : MmsUpdatedReceiverInjector.Builder() {
    private var instance: MmsUpdatedReceiver? = null
    override fun seedInstance(instance: MmsUpdatedReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): MmsUpdatedReceiverInjector = MmsUpdatedReceiverInjector { noMembers<MmsUpdatedReceiver>().injectMembers(it) }
}

class NightModeReceiverInjectorBuilder : NightModeReceiverInjector.Builder() {
    private var instance: NightModeReceiver? = null
    override fun seedInstance(instance: NightModeReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): NightModeReceiverInjector = NightModeReceiverInjector { noMembers<NightModeReceiver>().injectMembers(it) }
}

class RemoteMessagingReceiverInjectorBuilder : RemoteMessagingReceiverInjector.Builder() {
    private var instance: RemoteMessagingReceiver? = null
    override fun seedInstance(instance: RemoteMessagingReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): RemoteMessagingReceiverInjector = RemoteMessagingReceiverInjector { noMembers<RemoteMessagingReceiver>().injectMembers(it) }
}

class SendScheduledMessageReceiverInjectorBuilder(private val graph: AppGraph) : SendScheduledMessageReceiverInjector.Builder() {
    private var instance: SendScheduledMessageReceiver? = null
    override fun seedInstance(instance: SendScheduledMessageReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): SendScheduledMessageReceiverInjector = SendScheduledMessageReceiverInjector { it.sendScheduledMessage = graph.sendScheduledMessage.get() }
}

class SendSmsReceiverInjectorBuilder : SendSmsReceiverInjector.Builder() {
    private var instance: SendSmsReceiver? = null
    override fun seedInstance(instance: SendSmsReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): SendSmsReceiverInjector = SendSmsReceiverInjector { noMembers<SendSmsReceiver>().injectMembers(it) }
}

class SmsDeliveredReceiverInjectorBuilder : SmsDeliveredReceiverInjector.Builder() {
    private var instance: SmsDeliveredReceiver? = null
    override fun seedInstance(instance: SmsDeliveredReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): SmsDeliveredReceiverInjector = SmsDeliveredReceiverInjector { noMembers<SmsDeliveredReceiver>().injectMembers(it) }
}

class SmsProviderChangedReceiverInjectorBuilder(private val graph: AppGraph) : SmsProviderChangedReceiverInjector.Builder() {
    private var instance: SmsProviderChangedReceiver? = null
    override fun seedInstance(instance: SmsProviderChangedReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): SmsProviderChangedReceiverInjector = SmsProviderChangedReceiverInjector { it.syncMessage = graph.syncMessage.get() }
}

class SmsReceiverInjectorBuilder : SmsReceiverInjector.Builder() {
    private var instance: SmsReceiver? = null
    override fun seedInstance(instance: SmsReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): SmsReceiverInjector = SmsReceiverInjector { noMembers<SmsReceiver>().injectMembers(it) }
}

class SmsSentReceiverInjectorBuilder(private val graph: AppGraph) : SmsSentReceiverInjector.Builder() {
    private var instance: SmsSentReceiver? = null
    override fun seedInstance(instance: SmsSentReceiver) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): SmsSentReceiverInjector = SmsSentReceiverInjector { it.messageRepo = graph.messageRepo.get() }
}

class ScheduledActivityInjectorBuilder(private val graph: AppGraph) : ScheduledActivityInjector.Builder() {
    private var instance: ScheduledActivity? = null
    override fun seedInstance(instance: ScheduledActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): ScheduledActivityInjector = ScheduledActivityInjector { graph.scheduledActivityMembersInjector.injectMembers(it) }
}

class PlusActivityInjectorBuilder(private val graph: AppGraph) : PlusActivityInjector.Builder() {
    private var instance: PlusActivity? = null
    override fun seedInstance(instance: PlusActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): PlusActivityInjector = PlusActivityInjector { graph.plusActivityMembersInjector.injectMembers(it) }
}

/**
 * The screen's module reads the conversation's id from the seeded activity; its presenter joins
 * the screen's ViewModelFactory.
 */
class NotificationPrefsActivityInjectorBuilder(private val graph: AppGraph) : NotificationPrefsActivityInjector.Builder() {
    private var instance: NotificationPrefsActivity? = null
    override fun seedInstance(instance: NotificationPrefsActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): NotificationPrefsActivityInjector {
        val module = NotificationPrefsModule()
        val threadId = NotificationPrefsIdProvider.create(module, InstanceFactory.create(instance!!))
        val presenter = NotificationPrefsPresenter_Factory.create(threadId, graph.context, graph.conversationRepo2, graph.navigator, graph.preferences)
        val viewModelFactory = graph.viewModelFactory(mapOf(NotificationPrefsPresenter::class.java to NotificationPrefsViewModelProvider.create(module, presenter)))
        val membersInjector = NotificationPrefsActivity_MembersInjector(graph.navigator2, viewModelFactory, graph.navigator2)
        return NotificationPrefsActivityInjector { membersInjector.injectMembers(it) }
    }
}

/**
 * Like NotificationPrefs: the screen's module reads the conversation's id from the seeded activity.
 * The compose view model that QkReplyActivity_MembersInjector also sets is built as ComposeActivity's
 * is, from this popup's intent and for the conversation it answers.
 */
class QkReplyActivityInjectorBuilder(private val graph: AppGraph) : QkReplyActivityInjector.Builder() {
    private var instance: QkReplyActivity? = null
    override fun seedInstance(instance: QkReplyActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): QkReplyActivityInjector {
        val module = QkReplyModule()
        val threadId = QkReplyIdProvider.create(module, InstanceFactory.create(instance!!))
        val presenter = QkReplyPresenter_Factory.create(threadId, graph.conversationRepo2, graph.deleteMessages, graph.messageInteractor,
            graph.messageRepo2, graph.navigator, graph.sendMessage, graph.analytics)
        val viewModelFactory = graph.viewModelFactory(mapOf(QkReplyPresenter::class.java to QkReplyViewModelProvider.create(module, presenter)))
        val compose = ComposeModule()
        val composePresenter = graph.composePresenter(Provider { compose.provideTitle(instance!!) }, threadId,
            Provider { compose.provideSubject(instance!!) }, Provider { compose.provideRecipients(instance!!) }, Provider { compose.provideConversation(instance!!) })
        val membersInjector = QkReplyActivity_MembersInjector(Provider { ComposeViewModelFactory.provideViewModel(compose, composePresenter) as ComposeViewModel },
            viewModelFactory)
        return QkReplyActivityInjector { membersInjector.injectMembers(it) }
    }
}

class SettingsActivityInjectorBuilder(private val graph: AppGraph) : SettingsActivityInjector.Builder() {
    private var instance: SettingsActivity? = null
    override fun seedInstance(instance: SettingsActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): SettingsActivityInjector = SettingsActivityInjector { graph.settingsActivityMembersInjector.injectMembers(it) }
}

class WidgetProviderInjectorBuilder(private val graph: AppGraph) : WidgetProviderInjector.Builder() {
    private var instance: WidgetProvider? = null
    override fun seedInstance(instance: WidgetProvider) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): WidgetProviderInjector = WidgetProviderInjector { graph.widgetProviderMembersInjector.injectMembers(it) }
}

/**
 * The compose screen: its module reads what it is opened with from the seeded activity; its
 * presenter is both the injected view model and the one its ViewModelFactory gives.
 */
class ComposeActivityInjectorBuilder(private val graph: AppGraph) : ComposeActivityInjector.Builder() {
    private var instance: ComposeActivity? = null
    override fun seedInstance(instance: ComposeActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): ComposeActivityInjector {
        val module = ComposeModule()
        val activity = InstanceFactory.create(instance!!)
        val presenter = graph.composePresenter(ComposeTitleFactory.create(module, activity), ComposeThreadIdFactory.create(module, activity),
            ComposeSubjectFactory.create(module, activity), ComposeRecipientFactory.create(module, activity), ComposeThemeFactory.create(module, activity))
        val viewModel = ComposeViewModelFactory.create(module, presenter)
        val viewModelFactory = graph.viewModelFactory(mapOf(ComposePresenter::class.java to viewModel))
        val membersInjector = ComposeActivityMembers(Provider { ComposeState() }, Provider { ComposeAboutView() },
            Provider { ContactAdapter() }, Provider { Clock() }, Provider { viewModel.get() as ComposeViewModel }, graph.navigator, viewModelFactory)
        return ComposeActivityInjector { membersInjector.injectMembers(it) }
    }
}
