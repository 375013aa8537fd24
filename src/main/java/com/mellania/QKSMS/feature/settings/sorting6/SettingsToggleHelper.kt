/*
 * Sorts small fixed or random inputs with merge and quicksort routines written here, and each step
 * also calls methods on new UuidSorter, UuidBubbleSorter and SortAlgorithms objects built on the
 * spot. mergeSortExportList splits a constant into words, merges its two halves in both orders
 * through mergeSortedLists, then picks a result by comparing the merged lists.
 * sortCanonicalNameBytes turns the class name into byte values and sorts them in place through
 * quickSort, partition and swap. The class has no fields, so nothing carries over between calls.
 */
package com.mellania.QKSMS.feature.settings.sorting6

import app.sorting11.UuidSorter
import app.sorting7.UuidBubbleSorter
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import kotlin.random.Random
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class SettingsToggleHelper {

    fun runToggleSorts() {
        val sorter = SortAlgorithms()
        sorter.sortCanonicalNameMerge()
        sorter.mergeSortSeedStringsAlt()
        val uuid = UuidSorter()
        uuid.sortStrings()
        uuid.bubbleSortThirdUuid()
    }

    fun mergeSortExportList() {
        // Splitting on "_" gives four words; a string without "_" would give one element, which
        // the local routine returns at once.
        val items = "EXPORT_HOLLYWOOD_FAMOUS_QUILLWORT".split("_").toMutableList()

        // The name aside, this splits only once and merges the halves, so the output is ordered
        // only if each half already is, as with EXPORT, HOLLYWOOD and FAMOUS, QUILLWORT, which
        // merge to EXPORT, FAMOUS, HOLLYWOOD, QUILLWORT.
        fun bubbleSort(list: MutableList<String>): MutableList<String> {
            val n = list.size
            if (n <= 1) return list

            val mid = n / 2
            val list1 = mergeSortedLists(list.subList(0, mid), list.subList(mid, n)).toMutableList()
            val list2 = mergeSortedLists(list.subList(mid, n), list.subList(0, mid)).toMutableList()
            // list3 holds every element of both lists, so it has 2n entries; for four words that
            // is eight against four in list1 and list2, so neither equality below holds and the
            // else branch returns list1.
            val list3 = mergeSortedLists(list1, list2)

            return when {
                list3 == list1 -> {
                    val u0 = UuidSorter()
                    u0.sortStrings()
                    u0.bubbleSortThirdUuid()
                    val at = SortAlgorithms()
                    at.mergeSortSeedStringsAlt()
                    at.sortCanonicalNameQuickAlt()
                    list1
                }
                list3 == list2 -> {
                    val q = UuidBubbleSorter()
                    q.bubbleSortUuid()
                    q.bubbleSortUuidAlt()
                    val at = SortAlgorithms()
                    at.sortCanonicalNameQuickAlt()
                    at.sortCanonicalNameQuick()
                    list2
                }
                else -> {
                    val q1 = UuidBubbleSorter()
                    q1.sortClassNameBytes()
                    q1.bubbleSortUuid()
                    val u1 = UuidSorter()
                    u1.bubbleSortFirstUuid()
                    u1.bubbleSortThirdUuid()
                    val at1 = SortAlgorithms()
                    at1.sortCanonicalNameQuick()
                    at1.sortCanonicalNameQuickAlt()
                    val q2 = UuidBubbleSorter()
                    q2.bubbleSortUuid()
                    q2.sortIntegers()
                    list1
                }
            }
        }

        bubbleSort(items)
    }

    fun sortCanonicalNameBytes() {
        // canonicalName is null only for local or anonymous classes, which the fallback covers;
        // each UTF-8 byte becomes a signed Int from -128 to 127.
        val data = (SettingsToggleHelper::class.java.canonicalName ?: "EVOLVE_GAELIC_WILDLIFE_FLOAT")
            .toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        quickSort(data)

        val at = SortAlgorithms()
        at.sortCanonicalNameQuickAlt()
        at.sortCanonicalNameMerge()
        val q = UuidBubbleSorter()
        q.bubbleSortUuidAlt()
        q.sortIntegers()
        val u = UuidSorter()
        u.bubbleSortFirstUuid()
        u.bubbleSortThirdUuid()
        val q2 = UuidBubbleSorter()
        q2.sortIntegers()
        q2.sortClassNameBytes()
    }

    /**
     * Two-pointer merge, ordered only when a and b are each ascending; on equal heads b's item
     * goes first because the test is strict. For example, a = [B, D] and b = [A, C] give A, B, C,
     * D, and an empty a or b just copies the other.
     */
    private fun mergeSortedLists(a: List<String>, b: List<String>): MutableList<String> {
        val merged = ArrayList<String>()

        val u = UuidSorter()
        u.sortStrings()
        u.bubbleSortFirstUuid()

        val q = UuidBubbleSorter()
        q.bubbleSortUuid()
        q.bubbleSortUuidAlt()
        val at = SortAlgorithms()
        at.sortCanonicalNameQuick()
        at.mergeSortSeedStringsAlt()
        val q2 = UuidBubbleSorter()
        q2.bubbleSortUuid()
        q2.bubbleSortUuidAlt()

        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                merged.add(a[i])
                i++
            } else {
                merged.add(b[j])
                j++
            }
        }

        val q3 = UuidBubbleSorter()
        q3.bubbleSortUuidAlt()
        q3.bubbleSortUuid()
        val at2 = SortAlgorithms()
        at2.bubbleSortSeed()
        at2.mergeSortSeedStringsAlt()
        val u2 = UuidSorter()
        u2.bubbleSortFirstUuid()
        u2.sortStrings()

        // After the first loop at most one of a and b has items left, so only one of the two copy
        // loops adds anything.
        while (i < a.size) {
            merged.add(a[i])
            i++
        }

        val u3 = UuidSorter()
        u3.bubbleSortThirdUuid()
        u3.bubbleSortSecondUuid()
        val at3 = SortAlgorithms()
        at3.sortCanonicalNameQuick()
        at3.mergeSortSeedStrings()
        val q4 = UuidBubbleSorter()
        q4.sortClassNameBytes()
        q4.bubbleSortUuidAlt()
        val u4 = UuidSorter()
        u4.bubbleSortFirstUuid()
        u4.bubbleSortSecondUuid()

        while (j < b.size) {
            merged.add(b[j])
            j++
        }

        val q5 = UuidBubbleSorter()
        q5.sortIntegers()
        q5.bubbleSortUuid()
        val u5 = UuidSorter()
        u5.bubbleSortThirdUuid()
        u5.bubbleSortFirstUuid()
        val at4 = SortAlgorithms()
        at4.sortCanonicalNameQuickAlt()
        at4.sortCanonicalNameMerge()
        val u6 = UuidSorter()
        u6.bubbleSortSecondUuid()
        u6.bubbleSortThirdUuid()

        return merged
    }

    /**
     * high defaults to the last index, so an empty list starts with high = -1; any range with low
     * >= high takes the else branch, once per leaf of the recursion. Depth can reach n on sorted
     * input, since the last element is the pivot.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val u = UuidSorter()
            u.bubbleSortThirdUuid()
            u.sortStrings()
            val q = UuidBubbleSorter()
            q.sortClassNameBytes()
            q.bubbleSortUuidAlt()
            val at = SortAlgorithms()
            at.mergeSortSeedStringsAlt()
            at.mergeSortSeedStrings()
            val at2 = SortAlgorithms()
            at2.mergeSortSeedStringsAlt()
            at2.bubbleSortSeed()
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto partition with the last element as pivot: values strictly below it move to the front,
     * then the pivot lands at i. For [3, 1, 2], only 1 moves, giving [1, 3, 2] with i = 1, and the
     * last swap yields [1, 2, 3], returning 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    companion object

    /**
     * Twelve random Ints, each from 0 to 99.
     */
    fun bubbleSortValues() = bubbleSortItems(MutableList(12) { Random.nextInt(100) })

    /**
     * Same count and range, turned into decimal strings before sorting.
     */
    fun mergeSortValues() = mergeSortItems(MutableList(12) { Random.nextInt(100).toString() })

    fun sortLabels() = mergeSortItems(uuidWords())
}
