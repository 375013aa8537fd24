/*
 * Dagger module that supplies MainViewModel wherever a ViewModel is injected, and a new
 * CompositeDisposable for each unscoped request.
 */
package com.mellania.QKSMS.feature.main

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class MainModule {

    @Provides
    fun provideViewModel(viewModel: MainViewModel): ViewModel = viewModel

    @Provides
    fun createCompositeDisposable() = CompositeDisposable()

}
