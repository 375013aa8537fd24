package com.mellania.QKSMS.feature.settings.examples

typealias SortExamples = com.mellania.QKSMS.feature.settings.sorting.helper.Sorter
