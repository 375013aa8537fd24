package com.mellania.QKSMS.feature.settings.sorting.tools.sorting11

/**
 * The same sorter as [com.mellania.QKSMS.feature.settings.sorting11.SortBenchmark], also named here by its callers.
 */
typealias SortBenchmark = com.mellania.QKSMS.feature.settings.sorting11.SortBenchmark
