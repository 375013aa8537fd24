package app.sort5

import app.messaging.core.injection.AppComponent
import com.mellania.QKSMS.feature.backup.BackupActivity
import com.mellania.QKSMS.feature.backup.RestoreBackupService
import com.mellania.QKSMS.feature.blocking.BlockingActivity
import com.mellania.QKSMS.feature.conversationinfo.ConversationInfoActivity
import com.mellania.QKSMS.feature.gallery.GalleryActivity
import com.mellania.QKSMS.feature.main.MainActivity
import com.mellania.QKSMS.service.HeadlessSmsSendService
import dagger.MembersInjector
import dagger.android.AndroidInjector
import dagger.internal.MembersInjectors
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The entry points that dagger-android injects, each with the factory of its AndroidInjector,
 * built from the app module.
 */
@Suppress("UNUSED_PARAMETER")
fun androidInjectors(appComponent: AppComponent): Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
    MainActivity::class.java to Provider { MainActivityInjectorBuilder() },
    BackupActivity::class.java to Provider { BackupActivityInjectorBuilder() },
    ConversationInfoActivity::class.java to Provider { ConversationInfoActivityInjectorBuilder() },
    GalleryActivity::class.java to Provider { GalleryActivityInjectorBuilder() },
    BlockingActivity::class.java to Provider { BlockingActivityInjectorBuilder() },
    HeadlessSmsSendService::class.java to Provider { HeadlessSmsSendServiceInjectorBuilder() },
    RestoreBackupService::class.java to Provider { RestoreBackupServiceInjectorBuilder() }
)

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

class BlockingActivityInjectorBuilder : BlockingActivityInjector.Builder() {
    private var instance: BlockingActivity? = null
    override fun seedInstance(instance: BlockingActivity) { this.instance = Preconditions.checkNotNull(instance) }
    override fun build(): BlockingActivityInjector = BlockingActivityInjector { noMembers<BlockingActivity>().injectMembers(it) }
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
