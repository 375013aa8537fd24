package com.mellania.QKSMS.feature.settings.sorting.helper

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class Sorter {
    private val data = mutableListOf<Int>()

    fun finish() = data.clear()

    fun prepare() { data.clear(); data.addAll(uuidCodes()) }

    fun process() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun refresh() = data.shuffle()

    fun start() = prepare()

    fun update() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })
}
