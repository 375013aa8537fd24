package app.shared.base

import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * The attribute sets that TextViewStyler reads: index 0 is the text color, index 1 the text size.
 */
object Styleable {
    @JvmField val QkTextView: IntArray = R.styleable.QkTextView
    @JvmField val QkEditText: IntArray = R.styleable.QkEditText
}
