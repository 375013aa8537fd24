package com.mellania.QKSMS

import android.content.Intent
import android.content.pm.PackageInfo
import app.BuildConfig
import app.events.provider.EventProviderStub
import org.robolectric.Shadows.shadowOf
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): opens the launcher activity that the manifest names, inside the
 * real Application, and writes a PNG of its window to target/launcher.png. Left out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The event sender's provider app: its stand-in, installed as the preferred provider.
        Robolectric.setupContentProvider(EventProviderStub::class.java, "${BuildConfig.PROVIDER_PACKAGE_NAME_ARRAY[0]}.provider")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = BuildConfig.PROVIDER_PACKAGE_NAME_ARRAY[0] })
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<AppCompatActivity>
        val activity = Robolectric.buildActivity(cls, Intent(launch)).setup().get()
        val root = activity.window.decorView
        root.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        File("target").mkdirs()
        File("target/launcher.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${activity.javaClass.name} in ${app.javaClass.name}; wrote target/launcher.png")
    }
}
