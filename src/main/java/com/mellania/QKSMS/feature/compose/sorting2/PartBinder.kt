/*
 * Defines the contract for per-part view binders: a layout id, a test for which parts fit, a bind
 * step and a theme hook.
 */
package com.mellania.QKSMS.feature.compose.sorting2

import android.view.View
import app.model.Message
import app.core.ids.model.MmsPart
import com.mellania.QKSMS.common.util.Colors
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class PartBinder {

    /**
     * PublishSubject emits only to current subscribers, and each binder instance has its own
     * stream.
     */
    val subject: Subject<Long> = PublishSubject.create()

    abstract fun canBindPart(part: MmsPart): Boolean
    abstract fun bindPart(
        view: View,
        part: MmsPart,
        message: Message,
        canGroupWithPrevious: Boolean,
        canGroupWithNext: Boolean)

    abstract val partLayout: Int

    abstract fun setTheme(theme: Colors.Theme)

}
