package com.mellania.QKSMS.feature.settings.sorting.tools.sorting11

/**
 * The same sorter as [com.mellania.QKSMS.feature.settings.sorting11.SortHelper2], also named here by its callers.
 */
typealias SortHelper2 = com.mellania.QKSMS.feature.settings.sorting11.SortHelper2
