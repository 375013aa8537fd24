package com.mellania.QKSMS.common.util.sort.lists

typealias IntListSorter = com.mellania.QKSMS.common.util.sorting.BubbleSorter
