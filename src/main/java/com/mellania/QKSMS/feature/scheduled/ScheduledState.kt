package com.mellania.QKSMS.feature.scheduled

/**
 * The state that ScheduledView renders.
 */
class ScheduledState
