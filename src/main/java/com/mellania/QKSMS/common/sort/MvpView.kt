package com.mellania.QKSMS.common.sort

import androidx.lifecycle.LifecycleOwner

/**
 * A screen that shows the State its presenter emits. It is a LifecycleOwner, so subscriptions
 * made for it end with it.
 */
interface MvpView<in State> : LifecycleOwner {

    fun render(state: State)

}
