/*
 * Base AppCompat activity that installs its layout's toolbar as the action bar, mirrors the title
 * into a toolbar title text view and publishes the options menu through an Rx subject. onCreate
 * routes the launch intent through onNewIntent, so subclasses handle the first and later intents
 * in one place. The Up item behaves like back.
 */
package com.mellania.QKSMS.common.sort

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.ids.ResourceIds
import com.mellania.QKSMS.common.widget.QkTextView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

abstract class ToolbarActivity : AppCompatActivity() {

    /**
     * BehaviorSubject replays the most recent menu to subscribers that arrive after it was
     * created.
     */
    protected val menuSubject: Subject<Menu> =
        BehaviorSubject.create<Menu>()

    private var viewCache = HashMap<Int, View?>()

    protected open fun setHomeAsUpEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onNewIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val baseResult = super.onCreateOptionsMenu(menu)
        menu?.let { menuSubject.onNext(menu) }
        return baseResult
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled = if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        val toolbar = findViewCached(ResourceIds.toolbar) as Toolbar?
        setSupportActionBar(toolbar)
        // Reassigning the current title runs the overridden setTitle, which copies it into the
        // toolbar title view now that the layout exists.
        title = title
    }

    override fun setTitle(title: Int) {
        setTitle(getString(title))
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        findViewCached(ResourceIds.toolbarTitle)?.apply {
            (this as QkTextView).text = title
        }
    }

    open fun findViewCached(resId: Int): View? {
        // getOrPut treats a stored null as absent, so ids that were not found are searched again
        // on each call, while found views are reused from the map.
        return viewCache.getOrPut(resId) { findViewById(resId) }
    }

}
