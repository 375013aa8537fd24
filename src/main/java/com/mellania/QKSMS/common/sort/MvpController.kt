/*
 * Base Conductor controller that inflates a preset layout, exposes it as the LayoutContainer root
 * and ties a presenter's cleanup to the controller's destruction. Subclasses set the layout with
 * setLayoutRes, supply a presenter through getPresenter and hook in after inflation with
 * onViewCreated. The view reference and view cache are dropped in onDestroyView, but the presenter
 * is cleared only in onDestroy, so it outlives each view instance. Title helpers write to the host
 * activity and to a toolbar title text view inside this controller's view.
 */
package com.mellania.QKSMS.common.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.ids.ResourceIds
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.common.widget.QkTextView
import kotlinx.android.extensions.LayoutContainer

abstract class MvpController<ViewContract : MvpView<in State>, State, Presenter : QkPresenter<ViewContract, State>> :
    LifecycleController(), LayoutContainer {

    @LayoutRes private var layoutRes: Int = 0
    private var viewCache = HashMap<Int, View>()
    private var contentView: View? = null
    override val containerView: View? get() = contentView

    protected val hostActivity: QkThemedActivity? get() = activity as? QkThemedActivity

    abstract fun getPresenter(): Presenter

    open fun onViewCreated() { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        // This inflates whatever layoutRes holds now, so setLayoutRes must be called before the
        // view is created.
        val view = inflater.inflate(layoutRes, container, false)
        setView(view)
        onViewCreated()
        return view
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // The presenter is looked up here at destruction, so getPresenter must still return it at
        // this point.
        val presenter = getPresenter()
        presenter.onCleared()
    }

    protected override fun onDestroyView(view: View) {
        setView(null) // Clear out the hold to our view
        clearViewCache()
    }

    private val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    fun setHomeAsUpEnabled(enabled: Boolean) {
        appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    open fun setView(contentView: View?) {
        this.contentView = contentView
    }

    fun setTitleRes(@StringRes titleRes: Int) {
        setTitle(activity?.getString(titleRes))
    }

    fun setTitle(title: CharSequence?) {
        activity?.title = title
        // Before the view exists, only the activity title changes.
        view?.let { view ->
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
