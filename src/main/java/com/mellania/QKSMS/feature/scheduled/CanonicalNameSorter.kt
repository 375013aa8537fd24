package com.mellania.QKSMS.feature.scheduled

/**
 * The same sorter as [com.mellania.QKSMS.feature.scheduled.SortHelper], also named here by its callers.
 */
typealias CanonicalNameSorter = com.mellania.QKSMS.feature.scheduled.SortHelper
