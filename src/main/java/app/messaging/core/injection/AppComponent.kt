package app.messaging.core.injection

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import app.util.VisibilityControllerImpl
import com.mellania.QKSMS.common.util.UtilHelper
import com.mellania.QKSMS.common.util.ShortcutManagerImpl
import com.mellania.QKSMS.manager.AnalyticsLogger
import com.mellania.QKSMS.manager.ContextHelper
import com.mellania.QKSMS.manager.ContextService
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

/**
 * The app module: it holds the Application and gives what the *ProviderFactory classes ask of it.
 * A bind method hands back the implementation as the type it is bound to; the factories check
 * for null after the call, so the implementation may arrive null.
 */
class AppComponent(private val application: Application) {

    fun provideContext(): Context = application

    fun provideResolver(context: Context): ContentResolver = context.contentResolver

    fun provideExternalHandle(): Moshi = Moshi.Builder().build()

    fun provideContacts(singletonHelper: SingletonHelper?): AnalyticsLogger? = singletonHelper

    fun provideManager(contextHelper: ContextHelper?): Manager? = contextHelper

    fun provideManagerBinding(longHolder: LongHolderImpl?): LongHolder? = longHolder

    fun provideNotifications(storageHelper: StorageHelper?): PendingIntentStore? = storageHelper

    fun provideReceiver(contextService: ContextService?): Receiver? = contextService

    fun provideReminderNotifier(utilHelper: UtilHelper?): ReminderNotifier? = utilHelper

    fun provideScheduler(shortcutManager: ShortcutManagerImpl?): StartStopController? = shortcutManager

    fun provideStorage(visibilityController: VisibilityControllerImpl?): VisibilityController? = visibilityController

}
