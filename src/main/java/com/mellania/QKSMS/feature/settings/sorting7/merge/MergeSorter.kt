package com.mellania.QKSMS.feature.settings.sorting7.merge

/**
 * The same sorter as [com.mellania.QKSMS.feature.settings.sorting7.MergeSorter], also named here by its callers.
 */
typealias MergeSorter = com.mellania.QKSMS.feature.settings.sorting7.MergeSorter
