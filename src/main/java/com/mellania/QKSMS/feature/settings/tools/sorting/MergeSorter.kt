package com.mellania.QKSMS.feature.settings.tools.sorting

/**
 * The same sorter as [com.mellania.QKSMS.feature.settings.sorting9.MergeSorter], also named here by its callers.
 */
typealias MergeSorter = com.mellania.QKSMS.feature.settings.sorting9.MergeSorter
