package app.util

import com.mellania.QKSMS.manager.VisibilityController
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Tells whether something is shown: show and hide emit true and false; dismiss hides it for good
 * and ends the stream.
 */
class VisibilityControllerImpl : VisibilityController {

    private val visibility = BehaviorSubject.createDefault(false)

    override fun show() = visibility.onNext(true)

    override fun hide() = visibility.onNext(false)

    override fun dismiss() {
        visibility.onNext(false)
        visibility.onComplete()
    }

    override fun visibilityChanges(): Observable<Boolean> = visibility.distinctUntilChanged()

}
