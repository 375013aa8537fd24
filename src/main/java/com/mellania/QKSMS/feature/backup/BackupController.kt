package com.mellania.QKSMS.feature.backup

import android.view.View
import android.widget.TextView
import com.mellania.QKSMS.common.sort.MvpController
import com.mellania.QKSMS.common.util.sorting5.getLabel
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * The backup screen: the progress of a running backup or restore, and the last backup.
 */
class BackupController : MvpController<BackupView, BackupState, BackupPresenter>(), BackupView {

    private val presenter = BackupPresenter()

    init {
        setLayoutRes(R.layout.backup_controller)
    }

    override fun getPresenter(): BackupPresenter = presenter

    override fun onViewCreated() {
        setTitleRes(R.string.backup_title)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.bindIntents(this)
    }

    override fun render(state: BackupState) {
        val view = containerView ?: return
        showProgress(view.findViewById<TextView>(R.id.backupProgress)!!, state.backupProgress)
        showProgress(view.findViewById<TextView>(R.id.restoreProgress)!!, state.restoreProgress)
        view.findViewById<TextView>(R.id.lastBackup)!!.text =
            state.lastBackup.ifEmpty { view.context.getString(R.string.backup_never) }
    }

    // A state without a label (Idle) hides its line.
    private fun showProgress(label: TextView, progress: app.repository.backup.BackupProgress) {
        val text = progress.getLabel(label.context)
        label.text = text
        label.visibility = if (text == null) View.GONE else View.VISIBLE
    }

}
