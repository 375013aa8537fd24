package app.ui.dialog

/**
 * Button clicks of a PopupDialogFragment.
 */
interface DialogCallback {
    fun onPositive()
    fun onNegative()
}
