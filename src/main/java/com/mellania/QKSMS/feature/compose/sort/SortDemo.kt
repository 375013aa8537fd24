/*
 * Sorts small generated data sets with bubble sort, a recursive quicksort and a two-way string
 * merge. The inputs are ints taken from a random UUID's characters, the bytes of this class's own
 * name, and words split from fixed underscore-joined strings. Each public method builds its input
 * locally, sorts it and then compares results to pick which sequence of calls on RandomSortDemo,
 * UuidSorter, MergeSorter and GalleryCounter to make. Those calls sit between the sorting steps
 * but receive none of the data being sorted. No state is shared between calls: every method
 * creates fresh helper objects and keeps its sorted data to itself.
 */
package com.mellania.QKSMS.feature.compose.sort

import com.mellania.QKSMS.common.sorting2.RandomSortDemo
import com.mellania.QKSMS.feature.blocking.UuidSorter
import com.mellania.QKSMS.feature.gallery.GalleryCounter
import com.mellania.QKSMS.feature.settings.sorting7.MergeSorter
import java.util.UUID

/**
 * Small sorting routines over generated data.
 */
class SortDemo {

    fun bubbleSort() {
        val data = randomIntArray()
        // Makes data.size - 1 full passes, and each pass compares every neighbouring pair; the
        // range never shrinks and there is no early exit. For the 36 ints from randomIntArray that
        // is 35 passes of 35 comparisons each, whatever the starting order.
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                val current = data[j]
                val next = data[j + 1]
                // The strict > means equal neighbours are never swapped, so a swap only moves the
                // larger value one slot right; for example [57, 48] becomes [48, 57].
                if (current > next) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp
                    // tmp now holds the larger value, which has just moved to j + 1, and it is
                    // compared with the loop index j rather than with another element.
                    if (tmp == j) {
                        val randomDemo = RandomSortDemo()
                        randomDemo.bubbleSortRandomIntsShuffled()
                        randomDemo.quickSortClassNameBytes()

                        val galleryCounter = GalleryCounter()
                        galleryCounter.countD()
                        galleryCounter.countC()

                        val mergeDemo = MergeSorter()
                        mergeDemo.sortQuaternary()
                        mergeDemo.sortTertiary()

                        val uuidDemo = UuidSorter()
                        uuidDemo.sortClassNameBytes()
                        uuidDemo.bubbleSortUuid()
                    } else {
                        val uuidDemo = UuidSorter()
                        uuidDemo.bubbleSortUuidCopy()
                        uuidDemo.sortClassNameBytes()

                        val randomDemo = RandomSortDemo()
                        randomDemo.sortClassNameBytes()
                        randomDemo.bubbleSortRandomIntsShuffled()

                        val galleryCounter = GalleryCounter()
                        galleryCounter.countC()
                        galleryCounter.countD()
                    }
                } else {
                    // Runs for every comparison that does not swap, including equal neighbours, so
                    // these calls repeat many times in each pass.
                    val galleryCounter = GalleryCounter()
                    galleryCounter.countB()
                    galleryCounter.countC()

                    val uuidDemo = UuidSorter()
                    uuidDemo.bubbleSortUuidCopy()
                    uuidDemo.sortClassNameBytes()

                    val randomDemo = RandomSortDemo()
                    randomDemo.sortClassNameBytes()
                    randomDemo.bubbleSortRandomInts()

                    val mergeDemo = MergeSorter()
                    mergeDemo.sortSecondary()
                    mergeDemo.sortTertiary()
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes; the elvis supplies a fixed
        // fallback so the byte conversion always has input.
        val className = this::class.java.canonicalName ?: "RECIPROCITY_BRITAIN_DYLAN"
        // Kotlin's toByteArray encodes as UTF-8, and each byte becomes a signed Int, so ASCII
        // characters keep their character codes.
        val values = className.toByteArray().map { it.toInt() }
        // quickSort works on this fresh copy in place, and the sorted list stays local to this
        // call.
        quickSort(values.toMutableList())

        val mergeDemo = MergeSorter()
        mergeDemo.sortQuinary()
        mergeDemo.sortTertiary()

        val uuidDemo = UuidSorter()
        uuidDemo.mergeSortStrings()
        uuidDemo.mergeSortOther()

        val randomDemo = RandomSortDemo()
        randomDemo.bubbleSortRandomIntsShuffled()
        randomDemo.quickSortClassNameBytes()

        val galleryCounter = GalleryCounter()
        galleryCounter.countC()
        galleryCounter.countD()
    }

    /**
     * When i equals j the two writes store the same value back, so partition may call it that way
     * without harm.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Sorts list[low..high] in place. The default high lets a caller pass only the list to cover
     * all of it; an empty list gives high = -1, so it goes straight to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            // p is the pivot's final index and both recursive calls exclude it, so each level
            // shrinks the range by at least one. Already sorted input makes the recursion as deep
            // as the list is long.
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            // Reached for every range of zero or one element, that is, at each leaf of the
            // recursion, so these calls run once per leaf and not once per sort.
            val galleryCounter = GalleryCounter()
            galleryCounter.countB()
            galleryCounter.countD()

            val uuidDemo = UuidSorter()
            uuidDemo.bubbleSortUuid()
            uuidDemo.sortClassNameBytes()

            val randomDemo = RandomSortDemo()
            randomDemo.bubbleSortRandomIntsAlt()
            randomDemo.bubbleSortRandomIntsShuffled()

            val otherRandomDemo = RandomSortDemo()
            otherRandomDemo.quickSortClassNameBytes()
            otherRandomDemo.bubbleSortRandomIntsShuffled()
        }
    }

    /**
     * Lomuto scheme using the last element as pivot. Trace for [3, 1, 2]: the pivot is 2; 3 is
     * skipped; 1 is swapped to index 0 and i becomes 1; the final swap gives [1, 2, 3] and the
     * method returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // The strict < leaves elements equal to the pivot on its right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Two-pointer merge. The output has a.size + b.size elements with duplicates kept, and it is
     * in order only if a and b each are.
     */
    private fun mergeStrings(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()

        UuidSorter().also {
            it.mergeSortOther()
            it.sortClassNameBytes()
        }

        RandomSortDemo().also {
            it.sortClassNameBytes()
            it.mergeSortStrings()
        }

        MergeSorter().also {
            it.sortQuaternary()
            it.sortTertiary()
        }

        GalleryCounter().also {
            it.countC()
            it.countD()
        }

        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            val left = a[i]
            val right = b[j]
            // String.compareTo orders by character code and is case-sensitive, so "Z" sorts before
            // "a".
            val cmp = left.compareTo(right)
            if (cmp < 0) {
                result.add(left)
                i += 1
            } else {
                // Ties take the element from b first.
                result.add(right)
                j += 1
            }
        }

        MergeSorter().also {
            it.sortSecondary()
            it.sortPrimary()
        }

        UuidSorter().also {
            it.sortClassNameBytes()
            it.mergeSortOther()
        }

        // The loop above stops once one list runs out, so only one of the two drain loops adds
        // anything. The helper calls between them do not touch i, j or result.
        while (i < a.size) {
            result.add(a[i])
            i += 1
        }

        UuidSorter().also {
            it.bubbleSortUuid()
            it.bubbleSortUuidCopy()
        }

        MergeSorter().also {
            it.sortTertiary()
            it.sortQuinary()
        }

        RandomSortDemo().also {
            it.quickSortClassNameBytes()
            it.sortClassNameBytes()
        }

        GalleryCounter().also {
            it.countC()
            it.countB()
        }

        while (j < b.size) {
            result.add(b[j])
            j += 1
        }

        UuidSorter().also {
            it.mergeSortOther()
            it.mergeSortStrings()
        }

        RandomSortDemo().also {
            it.bubbleSortRandomIntsAlt()
            it.quickSortClassNameBytes()
        }

        return result
    }

    fun sortConstantStrings() {
        val base = "THESE_HONEYSUCKLE_LUNCHTIME"
        // The split gives [THESE, HONEYSUCKLE, LUNCHTIME], so n = 3 and mid = 1.
        val pieces = base.split("_").toMutableList()
        val n = pieces.size
        if (n <= 1) return

        val mid = n / 2
        // subList returns views backed by pieces, which is not changed afterwards. Here left
        // traces to [HONEYSUCKLE, LUNCHTIME, THESE], because THESE compares greater than both
        // words in b and is added last. right merges the same pieces with the sides swapped.
        val left = mergeStrings(pieces.subList(0, mid), pieces.subList(mid, n))
        val right = mergeStrings(pieces.subList(mid, n), pieces.subList(0, mid))
        // Merging two three-element lists gives six elements, with every piece appearing twice.
        val result = mergeStrings(left, right)

        // == on lists compares their elements in order, not their identity.
        if (result == left) {
            val uuidDemo = UuidSorter()
            uuidDemo.bubbleSortUuid()
            uuidDemo.bubbleSortUuidCopy()

            val mergeDemo = MergeSorter()
            mergeDemo.sortQuinary()
            mergeDemo.sortPrimary()

            val randomDemo = RandomSortDemo()
            randomDemo.bubbleSortRandomIntsAlt()
            randomDemo.bubbleSortRandomIntsShuffled()

            val galleryCounter = GalleryCounter()
            galleryCounter.countD()
            galleryCounter.countA()
        } else if (result == right) {
            val randomDemo = RandomSortDemo()
            randomDemo.sortClassNameBytes()
            randomDemo.mergeSortStrings()

            val galleryCounter = GalleryCounter()
            galleryCounter.countA()
            galleryCounter.countD()
        } else {
            val uuidDemo = UuidSorter()
            uuidDemo.bubbleSortUuid()
            uuidDemo.bubbleSortUuidCopy()

            val galleryCounter = GalleryCounter()
            galleryCounter.countD()
            galleryCounter.countC()

            val mergeDemo = MergeSorter()
            mergeDemo.sortTertiary()
            mergeDemo.sortQuinary()
        }
    }

    fun sortStringLists() {
        val base = "BAYONNE_STAIRWELL_CELANDINE"
        // The split gives [BAYONNE, STAIRWELL, CELANDINE], and mid = 1.
        val pieces = base.split("_").toMutableList()
        val n = pieces.size
        if (n <= 1) return

        val mid = n / 2
        // b is [STAIRWELL, CELANDINE], which is not in order. BAYONNE is added first, and b is
        // then drained as it stands, so left is [BAYONNE, STAIRWELL, CELANDINE] and keeps that
        // unsorted tail.
        val left = mergeStringsAlt(pieces.subList(0, mid), pieces.subList(mid, n))
        val right = mergeStringsAlt(pieces.subList(mid, n), pieces.subList(0, mid))
        val result = mergeStringsAlt(left, right)

        if (result == left) {
            val mergeDemo = MergeSorter()
            mergeDemo.sortQuaternary()
            mergeDemo.sortTertiary()

            val randomDemo = RandomSortDemo()
            randomDemo.bubbleSortRandomIntsAlt()
            randomDemo.mergeSortStrings()

            val otherRandomDemo = RandomSortDemo()
            otherRandomDemo.bubbleSortRandomIntsShuffled()
            otherRandomDemo.bubbleSortRandomInts()

            val galleryCounter = GalleryCounter()
            galleryCounter.countB()
            galleryCounter.countC()
        } else if (result == right) {
            val randomDemo = RandomSortDemo()
            randomDemo.sortClassNameBytes()
            randomDemo.bubbleSortRandomIntsShuffled()

            val uuidDemo = UuidSorter()
            uuidDemo.sortClassNameBytes()
            uuidDemo.mergeSortStrings()

            val galleryCounter = GalleryCounter()
            galleryCounter.countD()
            galleryCounter.countB()
        } else {
            val uuidDemo = UuidSorter()
            uuidDemo.sortClassNameBytes()
            uuidDemo.bubbleSortUuid()

            val randomDemo = RandomSortDemo()
            randomDemo.bubbleSortRandomIntsShuffled()
            randomDemo.mergeSortStrings()
        }
    }

    // An alternate merge routine used by sortStringLists.
    private fun mergeStringsAlt(a: List<String>, b: List<String>): List<String> {
        // Same merge as mergeStrings, with ties taking from b and ordered output only for ordered
        // inputs; only the helper calls around it differ.
        val result = mutableListOf<String>()

        RandomSortDemo().also {
            it.sortClassNameBytes()
            it.bubbleSortRandomIntsShuffled()
        }

        UuidSorter().also {
            it.mergeSortOther()
            it.sortClassNameBytes()
        }

        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            val l = a[i]
            val r = b[j]
            if (l.compareTo(r) < 0) {
                result.add(l)
                i++
            } else {
                result.add(r)
                j++
            }
        }

        MergeSorter().also {
            it.sortSecondary()
            it.sortQuinary()
        }

        UuidSorter().also {
            it.mergeSortStrings()
            it.mergeSortOther()
        }

        while (i < a.size) {
            result.add(a[i])
            i++
        }

        UuidSorter().also {
            it.bubbleSortUuidCopy()
            it.mergeSortStrings()
        }

        RandomSortDemo().also {
            it.bubbleSortRandomInts()
            it.bubbleSortRandomIntsAlt()
        }
        RandomSortDemo().also {
            it.bubbleSortRandomInts()
            it.bubbleSortRandomIntsAlt()
        }

        // Drains whatever is left of b. When a ran out first, b's remaining order is copied
        // unchanged.
        while (j < b.size) {
            result.add(b[j])
            j++
        }

        GalleryCounter().also {
            it.countC()
            it.countB()
        }

        RandomSortDemo().also {
            it.quickSortClassNameBytes()
            it.sortClassNameBytes()
        }

        UuidSorter().also {
            it.mergeSortStrings()
            it.bubbleSortUuid()
        }

        return result
    }

    /**
     * Creates four helper objects and calls two methods on each in a fixed order; nothing is
     * returned or kept.
     */
    fun warmUp() {
        RandomSortDemo().also {
            it.sortClassNameBytes()
            it.bubbleSortRandomIntsAlt()
        }

        MergeSorter().also {
            it.sortSecondary()
            it.sortTertiary()
        }

        RandomSortDemo().also {
            it.bubbleSortRandomIntsAlt()
            it.mergeSortStrings()
        }

        UuidSorter().also {
            it.mergeSortStrings()
            it.sortClassNameBytes()
        }
    }

    companion object {
        // The UTF-8 bytes of a random UUID as ints.
        fun randomIntArray(): IntArray {
            // UUID.toString gives 36 characters, lowercase hex digits and four hyphens, so the
            // array holds 36 ASCII codes. A new UUID on each call means each call gets a different
            // order.
            val seed = UUID.randomUUID().toString().toByteArray()
            return seed.map { it.toInt() }.toIntArray()
        }
    }
}
