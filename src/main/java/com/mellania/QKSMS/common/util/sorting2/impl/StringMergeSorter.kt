package com.mellania.QKSMS.common.util.sorting2.impl

typealias StringMergeSorter = com.mellania.QKSMS.common.util.sorting.merge.StringMergeSorter
