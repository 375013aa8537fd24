package com.mellania.QKSMS.feature.settings.sorting7.uuid

/**
 * The same sorter as [com.mellania.QKSMS.feature.settings.sorting7.UuidSorter], also named here by its callers.
 */
typealias UuidSorter = com.mellania.QKSMS.feature.settings.sorting7.UuidSorter
