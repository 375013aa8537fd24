/*
 * Sorts values taken from random UUID text, from a fixed underscore-separated string and from the
 * class's canonical name, using hand-written bubble, quick and merge passes and list sorts from
 * the util package. Each bubble-sort method builds its own array from a new UUID, sorts it in
 * place and keeps nothing. The methods from a onward share the private data list, which is filled
 * from uuidCodes only while it is empty, so they keep working on the same list until flushTrackers
 * clears it. Calls on SortHelper, SortingHelper and UuidByteSorter are woven through the steps,
 * each on a newly created instance.
 */
package com.mellania.QKSMS.feature.scheduled

import com.mellania.QKSMS.common.sort.SortHelper
import com.mellania.QKSMS.feature.compose.sorting.UuidByteSorter
import com.mellania.QKSMS.feature.conversationinfo.SortingHelper
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class UuidSorter {

    companion object {
        /**
         * The 36-character UUID text is encoded as UTF-8, so each element is the ASCII code of a
         * hex digit or a hyphen, within 45 to 102; each call draws a new UUID.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomUuidBytesAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomUuidBytesThird(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Two-way merge that yields a sorted list only when both inputs are already sorted; neither
     * input list is modified.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()

        SortingHelper().apply { update(); prepare() }
        SortHelper().apply { complete(); update() }

        UuidByteSorter().apply { refresh(); process() }

        SortHelper().apply { prepare(); refresh() }

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // The strict less-than test means that when two strings are equal, the element from
            // right is added first.
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        UuidByteSorter().apply { refresh(); compute() }

        SortingHelper().apply { compute(); prepare() }
        SortHelper().apply { complete(); process() }


        // The main loop stops as soon as one side runs out, so only one of the two tail loops adds
        // anything.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        UuidByteSorter().apply { compute(); refresh() }

        SortingHelper().apply { compute(); refresh() }

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        SortHelper().apply { refresh(); complete() }

        SortingHelper().apply { update(); compute() }

        UuidByteSorter().apply { compute(); refresh() }

        return merged
    }

    /**
     * With the fixed string, parts is [KAISER, DEPLETE, STRATIFY] and mid is 1, so the early
     * return is not taken; left and right both merge to [DEPLETE, KAISER, STRATIFY].
     */
    fun sortSplit() {
        val uuid = "KAISER_DEPLETE_STRATIFY"
        val parts = uuid.split("_").toMutableList()
        if (parts.size <= 1) return
        val mid = parts.size / 2
        // subList returns views of parts, and merge only reads them.
        val left = merge(parts.subList(0, mid), parts.subList(mid, parts.size))
        val right = merge(parts.subList(mid, parts.size), parts.subList(0, mid))
        val res = merge(left, right)
        // The == test compares list contents; res holds six elements while left and right hold
        // three each, so with this input the final else branch is the one that runs.
        if (res == left) {
            SortHelper().apply { complete(); compute() }

            UuidByteSorter().apply { compute(); prepare() }

            SortingHelper().apply { compute(); prepare() }

            UuidByteSorter().apply { compute(); prepare() }
        } else if (res == right) {
            SortHelper().apply { compute(); refresh() }

            SortingHelper().apply { compute(); update() }

            UuidByteSorter().apply { process(); compute() }
        } else {
            SortHelper().apply { prepare(); compute() }

            SortingHelper().apply { prepare(); compute() }
        }
    }

    fun sortClassName() {
        // UuidSorter is a top-level class, so canonicalName returns its full dotted name and the
        // fallback string is not used here.
        val cls = UuidSorter::class.java.canonicalName ?: "SALIVARY_HINES_UNDERCLASSMEN"
        val arr = cls.toByteArray().map { it.toInt() }.toMutableList()

        // The list is sorted in place, and the result is discarded when the method returns.
        arr.quickSort()

        UuidByteSorter().apply { process(); prepare() }

        SortingHelper().apply { refresh(); update() }
    }
    /**
     * Runs n-1 full passes over n-1 adjacent pairs with no early exit; for 36 bytes that makes
     * 1225 comparisons, and larger values move toward the end.
     */
    fun bubbleSortFirst() {
        val arr = randomUuidBytes()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // Compares the swapped value with its former index
                    if (tmp == j) {
                        UuidByteSorter().apply { prepare(); process() }

                        SortHelper().apply { refresh(); update() }

                        SortingHelper().apply { compute(); prepare() }

                        SortHelper().apply { complete(); refresh() }
                    } else {
                        SortHelper().apply { prepare(); update() }

                        UuidByteSorter().apply { prepare(); process() }

                        SortingHelper().apply { prepare(); update() }
                    }
                }  else {
                    UuidByteSorter().apply { prepare(); process() }

                    SortHelper().apply { update(); refresh() }

                    SortingHelper().apply { refresh(); update() }

                    SortHelper().apply { complete(); process() }
                }
            }
        }
    }

    /**
     * Same pass structure and swap rule as bubbleSortFirst, run on its own new UUID; only the
     * helper calls in each branch differ.
     */
    fun bubbleSortThird() {
        val arr = randomUuidBytesThird()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        SortingHelper().apply { update(); prepare() }

                        UuidByteSorter().apply { refresh(); prepare() }

                        SortHelper().apply { complete(); prepare() }
                    } else {
                        UuidByteSorter().apply { compute(); prepare() }

                        SortingHelper().apply { update(); process() }

                        SortHelper().apply { prepare(); refresh() }

                        SortingHelper().apply { prepare(); update() }
                    }
                } else {
                    UuidByteSorter().apply { prepare(); compute() }

                    SortHelper().apply { process(); complete() }

                    SortingHelper().apply { refresh(); compute() }

                    SortingHelper().apply { prepare(); compute() }
                }
            }
        }
    }

    private fun MutableList<Int>.swap(i: Int, j: Int) {
        val tmp = this[i]
        this[i] = this[j]
        this[j] = tmp
    }

    /**
     * Lomuto partition using the last element as pivot: values strictly below it move to the
     * front, and values equal to it stay to its right. For example, [3,1,2] with pivot 2 becomes
     * [1,2,3] and returns 1.
     */
    private fun MutableList<Int>.partition(low: Int, high: Int): Int {
        val pivot = this[high]
        var i = low

        for (j in low until high) {
            if (this[j] < pivot) {
                this.swap(i, j)
                i++
            }
        }

        this.swap(i, high)
        return i
    }

    /**
     * When the input is already sorted, each partition splits off a single element, so the
     * recursion depth grows with the list size.
     */
    private fun MutableList<Int>.quickSort(low: Int, high: Int) {
        if (low < high) {
            val p = this.partition(low, high)
            quickSort(low, p - 1)
            quickSort(p + 1, high)
        } else {
            SortHelper().apply { compute(); refresh() }

            UuidByteSorter().apply { prepare(); compute() }
        }
    }

    /**
     * On an empty list high is -1, so only the else branch of the recursive call runs.
     */
    private fun MutableList<Int>.quickSort() = quickSort(0, this.size - 1)

    fun bubbleSortSecond() {
        val arr = randomUuidBytesAlt()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        SortingHelper().apply { process(); prepare() }

                        SortHelper().apply { compute(); update() }
                    } else {
                        SortHelper().apply { refresh(); process() }

                        SortingHelper().apply { process(); refresh() }

                        UuidByteSorter().apply { process(); refresh() }
                    }
                } else {
                    UuidByteSorter().apply { prepare(); process() }

                    SortingHelper().apply { compute(); refresh() }

                    SortHelper().apply { process(); complete() }
                }
            }
        }
    }

    /**
     * Shared by the methods below and filled only when it is empty.
     */
    private val data = mutableListOf<Int>()

    /**
     * a, c, d and e hand the same list object to different util sorts, so later calls reuse the
     * list and do not get fresh codes.
     */
    fun a() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun c() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun d() = selectionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun e() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * After clearing, the next method that uses data fills it again from uuidCodes.
     */
    fun flushTrackers() = data.clear()

    /**
     * Splits a new UUID's text into 36 one-character strings before merge sorting them.
     */
    fun runCharacterSorts() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun runMergeSorts() = runCharacterSorts()

    fun runMixedSorts() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun runSequentialSorts() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Falls back to javaClass.name when canonicalName is null.
     */
    fun sortCanonicalNameMerge() = mergeSortItems((javaClass.canonicalName ?: javaClass.name).map { it.toString() }.toMutableList())

    fun sortHalvesPlain() = runCharacterSorts()

    fun sortHalvesSwapped() {
        val values = data.apply { if (isEmpty()) addAll(uuidCodes()) }
        // Swaps the pairs (0,1), (2,3) and so on; the until bound keeps i+1 in range, so with five
        // elements i takes the values 0 and 2 and index 4 stays put, and an empty list makes no
        // swaps.
        for (i in 0 until values.size - 1 step 2) {
            val tmp = values[i]; values[i] = values[i + 1]; values[i + 1] = tmp
        }
    }
}
