package app.messaging.core.injection

import app.cursor.CursorConverter
import app.cursor.CursorConverterImpl
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.color.Color
import app.color.ColorImpl
import app.cursor.CursorByIdQuery
import app.cursor.CursorQuery
import app.cursor.MessageCursorQuery
import app.messaging.core.cursor.CursorByIdQueryImpl
import app.messaging.core.cursor.CursorQueryImpl
import app.messaging.core.cursor.MessageCursorQueryImpl
import app.messaging.core.repository.MessageRepository2Impl
import app.messaging.core.repository.ThumbnailLoaderImpl
import app.query.ObservableLookup
import app.query.ObservableLookupImpl
import app.repository.AlertRepository
import app.repository.AlertRepositoryImpl
import app.repository.ConversationRepository
import app.repository.ConversationRepository2
import app.repository.ConversationRepository2Impl
import app.repository.ConversationRepositoryImpl
import app.repository.MessageRepository2
import app.repository.PreferencesStore
import app.repository.ShortcutRepository
import app.repository.ShortcutRepositoryImpl
import app.repository.SyncRepository
import app.repository.SyncRepositoryImpl
import app.repository.ThreadRepository
import app.repository.ThumbnailLoader
import app.util.VisibilityControllerImpl
import com.mellania.QKSMS.common.ViewModelFactory
import com.mellania.QKSMS.common.util.UtilHelper
import com.mellania.QKSMS.common.util.ShortcutManagerImpl
import com.mellania.QKSMS.manager.AnalyticsLogger
import com.mellania.QKSMS.manager.ChangelogManager
import com.mellania.QKSMS.manager.ChangelogManagerImpl
import com.mellania.QKSMS.manager.ContextHelper
import com.mellania.QKSMS.manager.ContextService
import com.mellania.QKSMS.manager.IdGenerator
import com.mellania.QKSMS.manager.IdGeneratorImpl
import com.mellania.QKSMS.manager.LongHolder
import com.mellania.QKSMS.manager.LongHolderImpl
import com.mellania.QKSMS.manager.Manager
import com.mellania.QKSMS.manager.PendingIntentStore
import com.mellania.QKSMS.manager.Receiver
import com.mellania.QKSMS.manager.ReminderNotifier
import com.mellania.QKSMS.manager.SingletonHelper
import com.mellania.QKSMS.manager.StartStopController
import com.mellania.QKSMS.manager.StorageHelper
import com.mellania.QKSMS.manager.VisibilityController
import com.squareup.moshi.Moshi
import storage.Database

/**
 * The app module: it holds the Application and gives what the *ProviderFactory classes ask of it.
 * A bind method hands back the implementation as the type it is bound to; the factories check
 * for null after the call, so the implementation may arrive null.
 */
class AppComponent(private val application: Application) {

    fun provideContext(): Context = application

    fun provideResolver(context: Context): ContentResolver = context.contentResolver

    fun provideDatabase(context: Context): Database = Database(context)

    fun provideMoshi(): Moshi = Moshi.Builder().build()

    fun provideChangelog(managerImpl: ChangelogManagerImpl?): ChangelogManager? = managerImpl

    fun provideContacts(singletonHelper: SingletonHelper?): AnalyticsLogger? = singletonHelper

    fun provideManager(contextHelper: ContextHelper?): Manager? = contextHelper

    fun provideManagerBinding(longHolder: LongHolderImpl?): LongHolder? = longHolder

    fun provideNotifications(storageHelper: StorageHelper?): PendingIntentStore? = storageHelper

    fun provideReceiver(contextService: ContextService?): Receiver? = contextService

    fun provideReminderNotifier(utilHelper: UtilHelper?): ReminderNotifier? = utilHelper

    fun provideScheduler(shortcutManager: ShortcutManagerImpl?): StartStopController? = shortcutManager

    fun provideStorage(visibilityController: VisibilityControllerImpl?): VisibilityController? = visibilityController

    fun provideColor(colorImpl: ColorImpl?): Color? = colorImpl

    fun provideDialog(converter: CursorConverterImpl?): CursorConverter? = converter

    fun provideAlert(impl: AlertRepositoryImpl?): AlertRepository? = impl

    fun provideMms(impl: ObservableLookupImpl?): ObservableLookup? = impl

    fun providePreferences(preferencesStore: PreferencesStore?): ThreadRepository? = preferencesStore

    fun provideRate(repositoryImpl: ConversationRepository2Impl?): ConversationRepository2? = repositoryImpl

    fun provideSettings(repositoryImpl: SyncRepositoryImpl?): SyncRepository? = repositoryImpl

    fun provideShortcut(repositoryImpl: ShortcutRepositoryImpl?): ShortcutRepository? = repositoryImpl

    fun provideSms(repositoryImpl: ConversationRepositoryImpl?): ConversationRepository? = repositoryImpl

    fun provideText(query: CursorQueryImpl?): CursorQuery? = query

    fun provideViewModelFactory(viewModelFactory: ViewModelFactory?): ViewModelProvider.Factory? = viewModelFactory

    fun provideCursorByIdQuery(instance: CursorByIdQueryImpl?): CursorByIdQuery? = instance

    fun provideCursorQuery(instance: CursorQueryImpl?): CursorQuery? = instance

    fun provideIdGenerator(instance: IdGeneratorImpl?): IdGenerator? = instance

    fun provideMessageCursorQuery(instance: MessageCursorQueryImpl?): MessageCursorQuery? = instance

    fun provideMessageRepository2(instance: MessageRepository2Impl?): MessageRepository2? = instance

    fun provideThumbnailLoader(instance: ThumbnailLoaderImpl?): ThumbnailLoader? = instance

}
