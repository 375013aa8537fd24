package com.mellania.QKSMS.common.util.sorting.routines

typealias SortDemo2 = com.mellania.QKSMS.common.util.sorting4.demo.SortDemo
