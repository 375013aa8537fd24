/*
 * Immutable state: an Int blocking-manager value and two installed flags, defaulting to 0 and
 * false.
 */
package com.mellania.QKSMS.feature.blocking.layout

data class BlockingManagerState(
        val blockingManager: Int = 0,
        val callControlInstalled: Boolean = false,
        val siaInstalled: Boolean = false
)
