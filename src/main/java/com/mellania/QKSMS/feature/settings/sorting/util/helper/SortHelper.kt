package com.mellania.QKSMS.feature.settings.sorting.util.helper

/**
 * The same sorter as [com.mellania.QKSMS.feature.settings.sorting11.SortHelper], also named here by its callers.
 */
typealias SortHelper = com.mellania.QKSMS.feature.settings.sorting11.SortHelper
