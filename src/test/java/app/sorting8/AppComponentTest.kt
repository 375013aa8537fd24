package app.sorting8

import com.mellania.QKSMS.common.QKApplication
import com.mellania.QKSMS.manager.StorageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    private val app = RuntimeEnvironment.getApplication() as QKApplication

    @Test
    fun providersGiveWhatTheAppModuleHolds() {
        val context = ContextProviderFactory.create(app.appComponent).get()
        assertSame(app, context)
        assertSame(app.contentResolver, ResolverProviderFactory.create(app.appComponent, Provider { context }).get())
        val storage = StorageHelper(app)
        assertSame(storage, NotificationProviderFactory.create(app.appComponent, Provider { storage }).get())
    }

    @Test
    fun aBinderGivenNullThrowsThePreconditionsMessage() {
        val error = runCatching { NotificationProviderFactory.create(app.appComponent, Provider<StorageHelper> { null }).get() }
        assertEquals("Cannot return null from a non-@Nullable @Provides method", error.exceptionOrNull()!!.message)
    }
}
