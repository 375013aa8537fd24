/*
 * Upcasts a ScheduledViewModel to the androidx ViewModel type, returning the same instance without
 * wrapping it.
 */
package com.mellania.QKSMS.feature.scheduled

import androidx.lifecycle.ViewModel

class ViewModelPassthrough {
    fun asViewModel(viewModel: ScheduledViewModel): ViewModel = viewModel
}
