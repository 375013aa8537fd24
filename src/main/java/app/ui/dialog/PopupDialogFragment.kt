/*
 * Shows a non-cancelable dialog that uses a caller-chosen layout, a required text and up to two
 * buttons, and is configured through create. create stores the layout, the text and any button
 * labels in the arguments bundle. The lazy properties read them back on first use in onCreateView.
 * A button whose label is missing or empty is hidden. Otherwise it shows the label and, when
 * clicked, calls the listener and then dismisses. setListener must be called before a visible
 * button is clicked.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.events.R

/**
 * Enkel dialog med text och en eller två knappar.<br></br>
 * <br></br>
 * Lite speciell byggnad med builder alikt.
 */
class PopupDialogFragment : DialogFragment(), IDialogFragment {
    internal lateinit var listener: DialogCallback

    /**
     * The !! on arguments means the fragment must be given arguments, as create does. A fragment
     * without them fails here on first access.
     */
    private val layoutPopup: Int by lazy { arguments!!.getInt(KEY_LAYOUT) }

    /**
     * An absent key falls back to the empty default, so a missing label and an empty label take
     * the same path below.
     */
    private val textPopup by lazy { arguments!!.getString(KEY_TEXT, "") }

    private val textButtonPositive by lazy {
        arguments!!.getString(KEY_BUTTON_POSITIVE_TEXT, "")
    }

    private val textButtonNegative by lazy {
        arguments!!.getString(KEY_BUTTON_NEGATIVE_TEXT, "")
    }

    override fun setListener(listener: DialogCallback) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogStyle)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        retainInstance = true

        // The view is inflated without a parent, so the root element's layout params are not
        // applied. The lint warning for this is suppressed above.
        val itsView = layoutInflater.inflate(layoutPopup, null)

        itsView.apply {
            val textView = findViewById<TextView>(R.id.dialogText)!!
            // An empty popup text throws instead of showing a blank dialog.
            textPopup.takeIf { it != "" }?.let {
                textView.apply { text = textPopup }
            } ?: run { throw IllegalStateException("Popup text must not be null") }

            // takeIf keeps the label only when it is empty, so the let branch hides the button. A
            // non-empty label gives null and falls through to the elvis branch, which shows the
            // button.
            textButtonPositive.takeIf { it == "" }?.let {
                findViewById<Button>(R.id.buttonPositive)!!.apply { visibility = View.GONE }
            } ?: findViewById<Button>(R.id.buttonPositive)!!.apply {
                text = textButtonPositive
                // The listener is called before dismiss. If setListener was never called, this
                // click throws because listener is lateinit.
                setOnClickListener {
                    listener.onPositive()
                    dismiss()
                }
            }

            textButtonNegative.takeIf { it == "" }?.let {
                findViewById<Button>(R.id.buttonNegative)!!.apply { visibility = View.GONE }
            } ?: findViewById<Button>(R.id.buttonNegative)!!.apply {
                text = textButtonNegative
                setOnClickListener {
                    listener.onNegative()
                    dismiss()
                }
            }
        }
        return itsView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_LAYOUT = "KEY_LAYOUT"
        private const val KEY_TEXT = "KEY_TEXT"
        private const val KEY_BUTTON_POSITIVE_TEXT = "KEY_BUTTON_POSITIVE_TEXT"
        private const val KEY_BUTTON_NEGATIVE_TEXT = "KEY_BUTTON_NEGATIVE_TEXT"

        fun create(
            @LayoutRes layout: Int,
            textPopup: String,
            textButtonPositive: String? = null,
            textButtonNegative: String? = null
        ): PopupDialogFragment =
            Bundle().apply {
                putInt(KEY_LAYOUT, layout)
                putString(KEY_TEXT, textPopup)
                // A null label is not stored, so the lazy getter returns the empty default and the
                // button is hidden.
                textButtonPositive?.let { putString(KEY_BUTTON_POSITIVE_TEXT, it) }
                textButtonNegative?.let { putString(KEY_BUTTON_NEGATIVE_TEXT, it) }
            }.let {
                PopupDialogFragment().also { fragment ->
                    fragment.arguments = it
                    // Back press and outside touches cannot close the dialog, so only the button
                    // handlers dismiss it.
                    fragment.isCancelable = false
                }
            }
    }
}
