package com.mellania.QKSMS.common.util.sorting.sorters

typealias Sorter2 = com.mellania.QKSMS.common.util.sorting.helper.Sorter2
