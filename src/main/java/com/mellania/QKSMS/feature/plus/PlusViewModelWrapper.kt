/*
 * Hands back the given PlusPresenter unchanged, typed as a ViewModel.
 */
package com.mellania.QKSMS.feature.plus

import androidx.lifecycle.ViewModel

class PlusViewModelWrapper {
    fun asViewModel(viewModel: PlusPresenter) : ViewModel {
        return viewModel
    }
}
