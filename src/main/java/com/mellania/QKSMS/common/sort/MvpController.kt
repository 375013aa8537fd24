package com.mellania.QKSMS.common.sort

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.ids.ResourceIds
import com.bluelinelabs.conductor.j.b
import com.mellania.QKSMS.common.widget.QkTextView

/**
 * The presenter is typed to the same view contract and State as this controller.
 */
abstract class MvpController<ViewContract : MvpView<in State>, State, Presenter : QkPresenter<ViewContract, State>> :
    b(), l.a.a.a {

    /**
     * Stays 0 until setLayoutRes is called, which must happen before the view is inflated.
     */
    @LayoutRes private var layoutRes: Int = 0
    private var viewCache = HashMap<Int, View>()
    private var contentView: View? = null
    override fun F1(): View? = contentView

    protected val hostActivity: ThemedActivity? get() = H1() as? ThemedActivity

    abstract fun getPresenter(): Presenter

    open fun onViewCreated() { }

    override fun a(inflater: LayoutInflater, container: ViewGroup): View {
        // With attachToRoot false, the container only supplies layout params, and the view is
        // returned instead of added.
        val view = inflater.inflate(layoutRes, container, false)
        setView(view)
        // Runs after setView so subclasses can read the stored view.
        onViewCreated()
        return view
    }

    protected override fun W1() {
        super.W1()
        val presenter = getPresenter()
        presenter.c()
    }

    protected override fun c(view: View) {
        setView(null) // Clear out the hold to our view
        // Cached views belong to the released view and must not be reused.
        clearViewCache()
    }

    private val appCompatActivity: AppCompatActivity?
        get() = H1() as? AppCompatActivity

    fun setHomeAsUpEnabled(enabled: Boolean) {
        appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    open fun setView(contentView: View?) {
        this.contentView = contentView
    }

    fun setTitleRes(@StringRes titleRes: Int) {
        setTitle(H1()?.getString(titleRes))
    }

    fun setTitle(title: CharSequence?) {
        H1()?.title = title
        // The title view is looked up on each call, not through viewCache.
        Q1()?.let { view ->
            view.findViewById<QkTextView>(ResourceIds.toolbarTitle)?.let {
                it.text = title
            }
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    fun setLayoutRes(@LayoutRes layoutRes: Int) {
        this.layoutRes = layoutRes
    }

}
