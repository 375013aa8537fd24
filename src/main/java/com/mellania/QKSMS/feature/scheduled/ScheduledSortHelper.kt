package com.mellania.QKSMS.feature.scheduled

/**
 * The same sorter as [com.mellania.QKSMS.feature.scheduled.SortHelper], also named here by its callers.
 */
typealias ScheduledSortHelper = com.mellania.QKSMS.feature.scheduled.SortHelper
