package com.mellania.QKSMS.feature.compose.sorting3

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.selectionSortItems

/**
 * A draft of sample values: load, attach and build fill it, save keeps a copy, restore puts
 * the copy back, clear and discard empty it; the sort members sort samples as their names say.
 */
class ComposeDraft {

    private val samples = mutableListOf<Int>()
    private val saved = mutableListOf<Int>()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun attachDraft() {
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSort() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun build() = attachDraft()

    /** Empties [samples]. */
    fun clear() {
        samples.clear()
    }

    /** Empties [samples]. */
    fun clearDraft() = clear()

    /** Empties [samples]. */
    fun discard() = clear()

    /** Empties [samples]. */
    fun discardDraft() = clear()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun loadDraft() = attachDraft()

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSort() = quickSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Keeps a copy of [samples] in [saved]. */
    fun restoreDraft() {
        samples.clear()
        samples.addAll(saved)
    }

    fun save() {
        saved.clear()
        saved.addAll(samples)
    }

    fun saveDraft() = save()

    /** Sorts [samples] with selection sort, filling them first when empty. */
    fun selectionSort() = selectionSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortDraftA() = nameWords(this).sort()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortDraftB() = sortDraftA()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortDraftC() = sortDraftA()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortDraftD() = sortDraftA()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortDraftE() = sortDraftA()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun updateDraft() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Whether [samples] are in order. */
    fun validate(): Boolean = isOrdered(samples)
}
