package com.mellania.QKSMS.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import javax.inject.Provider
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {

    class FirstViewModel : ViewModel()
    class SecondViewModel : ViewModel()

    @Test
    fun providerGetsTheViewModelOfItsClass() {
        val first = FirstViewModel()
        val second = SecondViewModel()
        val factory = ViewModelFactory(mapOf(
            FirstViewModel::class.java to Provider<ViewModel> { first },
            SecondViewModel::class.java to Provider<ViewModel> { second }))
        val provider = ViewModelProvider(ViewModelStore(), factory)
        assertSame(second, provider.get(SecondViewModel::class.java))
        assertSame(first, provider.get(FirstViewModel::class.java))
        // A class that no provider is mapped to is refused.
        val unmapped = ViewModelProvider(ViewModelStore(), ViewModelFactory(mapOf(FirstViewModel::class.java to Provider<ViewModel> { first })))
        assertThrows(NullPointerException::class.java) { unmapped.get(SecondViewModel::class.java) }
    }
}
