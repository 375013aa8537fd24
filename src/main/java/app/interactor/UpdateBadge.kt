package app.interactor

import com.mellania.QKSMS.manager.BadgeScheduler
import com.mellania.QKSMS.manager.StartStopController
import io.reactivex.Flowable

/** Refreshes the unread badge, then restarts what shows the unread state (shortcuts). */
class UpdateBadge(
        private val startStopController: StartStopController,
        private val badgeScheduler: BadgeScheduler
) : Interactor<Unit>() {

    override fun buildObservable(params: Unit): Flowable<*> = Flowable.just(params)
            .doOnNext { badgeScheduler.updateBadge() }
            .doOnNext { startStopController.start() }
}
