/*
 * Adapts a lambda into an RxDogTag configurer that runs on the builder.
 */
package com.mellania.QKSMS.common

import com.uber.rxdogtag.RxDogTag

internal class DogTagConfigurer(private val block:(RxDogTag.Builder)->Unit) : RxDogTag.Configurer {
	override fun apply(builder: RxDogTag.Builder) {
		return block(builder)
	}
}
