package com.mellania.QKSMS.common.util.sorting.bytes.words

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidWords

class Sorter {
    fun sortClassNameBytesAsc() = insertionSortItems(classNameCodes(this))

    fun sortClassNameBytesDesc() = reverseItems(classNameCodes(this))

    fun sortWordsFirst() = insertionSortItems(uuidWords())

    fun sortWordsSecond() = sortWordsFirst()
}
