package com.mellania.QKSMS.feature.settings.sorting3.sorting4

/**
 * The same sorter as [com.mellania.QKSMS.feature.settings.sorting4.QuickSortBenchmark], also named here by its callers.
 */
typealias QuickSortBenchmark = com.mellania.QKSMS.feature.settings.sorting4.QuickSortBenchmark
