package com.mellania.QKSMS.common.util.sorting7.checks

/** The same class as com.mellania.QKSMS.common.util.sorting.helper.Sorter2, under the name its callers use here. */
typealias Sorter2 = com.mellania.QKSMS.common.util.sorting.helper.Sorter2
