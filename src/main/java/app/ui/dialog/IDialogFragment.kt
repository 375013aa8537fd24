package app.ui.dialog

interface IDialogFragment {
    fun setListener(listener: DialogCallback)
}
