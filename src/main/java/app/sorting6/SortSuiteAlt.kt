/*
 * Runs sorting exercises over word lists, UUID character codes and the values from uuidCodes, and
 * calls SortAlgorithms and UuidSorter methods on new instances around and between the steps.
 * sortLateWords and sortMultifariousWords split fixed underscore-joined strings and merge the two
 * halves in both orders, using mergeLists or mergeSubLists. They then choose a set of calls by
 * comparing the three merge results. sortUuidBytes bubble-sorts the character codes of a random
 * UUID string and picks calls at each comparison. The five algorithm-named methods hand fresh
 * uuidCodes output to a util helper, or to mergeHalves, and store strings in sortedEntries, the
 * only state; the five ordinal-named methods all run insertionSort.
 */
package app.sorting6

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import app.sorting11.UuidSorter
import java.util.UUID

class SortSuiteAlt {
    fun sortLateWords() {
        // Splitting gives four words, LATE, OGDEN, HELL and CONVECT, so mid is 2.
        var wordsList: MutableList<String> = "LATE_OGDEN_HELL_CONVECT".split("_").toMutableList()
        val arraySize = wordsList.size
        if (arraySize > 1) {
            val mid = arraySize / 2
            val sub1 = wordsList.subList(0, mid)
            val sub2 = wordsList.subList(mid, arraySize)
            // Trace: LATE is below neither HELL nor CONVECT, so both of sub2 are taken first, then
            // sub1 is appended, giving [HELL, CONVECT, LATE, OGDEN].
            val merged1 = mergeLists(sub1, sub2)
            val sub2Repeat = wordsList.subList(mid, arraySize)
            val sub1Repeat = wordsList.subList(0, mid)
            // Reversed, HELL and CONVECT each come before LATE, so the result is again [HELL,
            // CONVECT, LATE, OGDEN].
            val merged2 = mergeLists(sub2Repeat, sub1Repeat)
            val mergedLists = mergeLists(merged1, merged2)
            // mergedLists holds all eight entries of both inputs, so for these words it equals
            // neither four-entry list and the final else branch runs.
            if (mergedLists == merged1) {
                val algoWarmer = SortAlgorithms();
                algoWarmer.sortCanonicalNameQuick();
                algoWarmer.mergeSortSeedStringsAlt()
                val uuidento = UuidSorter();
                uuidento.sortStrings();
                uuidento.bubbleSortThirdUuid()
                val algoSorter = SortAlgorithms();
                algoSorter.mergeSortSeedStrings();
                algoSorter.sortCanonicalNameQuick()
            } else if (mergedLists == merged2) {
                val uuidento = UuidSorter();
                uuidento.sortStrings();
                uuidento.bubbleSortFirstUuid()
                val algoWarmer = SortAlgorithms();
                algoWarmer.sortCanonicalNameQuick();
                algoWarmer.mergeSortSeedStrings()
            } else {
                val uuidento = UuidSorter();
                uuidento.bubbleSortFirstUuid();
                uuidento.bubbleSortThirdUuid()
                val algoWarmer = SortAlgorithms();
                algoWarmer.sortCanonicalNameQuickAlt();
                algoWarmer.sortCanonicalNameMerge()
                val algoSorter = SortAlgorithms();
                algoSorter.mergeSortSeedStringsAlt();
                algoSorter.sortCanonicalNameMerge()
                val uuidento2 = UuidSorter();
                uuidento2.bubbleSortFirstUuid();
                uuidento2.bubbleSortThirdUuid()
            }
        }
    }

    fun sortUuidBytes() {
        // The 36-character UUID text gives 36 codes.
        val uuidBytes = UuidBytesAlt.randomUuidBytes()
        val arraySize = uuidBytes.size
        // There are 35 full passes over all 35 adjacent pairs; afterwards the array is ascending,
        // but it never leaves this method.
        for (i in 0 until arraySize - 1) {
            for (j in 0 until arraySize - 1) {
                // Bubble pass: adjacent values out of order are swapped.

                if (uuidBytes[j] <= uuidBytes[j + 1]) {
                    // This is an in-order pair, equal values included: nothing moves, and only
                    // calls on new instances are made.
                    val algoSorter = SortAlgorithms();
                    algoSorter.mergeSortSeedStrings();
                    algoSorter.mergeSortSeedStringsAlt()
                    val uuidento = UuidSorter();
                    uuidento.bubbleSortFirstUuid();
                    uuidento.bubbleSortSecondUuid()
                    val algoWarmer = SortAlgorithms();
                    algoWarmer.sortCanonicalNameQuickAlt();
                    algoWarmer.sortCanonicalNameMerge()
                    val uuidento2 = UuidSorter();
                    uuidento2.bubbleSortFirstUuid();
                    uuidento2.bubbleSortThirdUuid()
                } else {
                    // Swapping the out-of-order pair moves the larger code one slot to the right.
                    val temp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = temp

                    // temp now holds the larger value, sitting at j + 1, and it is tested against
                    // the index j rather than against another element.
                    if (temp != j) {
                        val uuidento = UuidSorter();
                        uuidento.sortStrings();
                        uuidento.bubbleSortThirdUuid()
                        val algoSorter = SortAlgorithms();
                        algoSorter.sortCanonicalNameMerge();
                        algoSorter.mergeSortSeedStringsAlt()
                        val algoWarmer = SortAlgorithms();
                        algoWarmer.mergeSortSeedStringsAlt();
                        algoWarmer.sortCanonicalNameQuickAlt()
                    } else {
                        val algoSorter = SortAlgorithms();
                        algoSorter.mergeSortSeedStrings();
                        algoSorter.mergeSortSeedStringsAlt()
                        val uuidento = UuidSorter();
                        uuidento.sortStrings();
                        uuidento.bubbleSortFirstUuid()
                        val algoWarmer = SortAlgorithms();
                        algoWarmer.sortCanonicalNameQuickAlt();
                        algoWarmer.sortCanonicalNameQuick()
                    }
                }
            }
        }
    }

    fun sortMultifariousWords() {
        // Splitting gives four words, MULTIFARIOUS, EVASIVE, SHRILL and BROCHURE, so half is 2.
        var wordsList: MutableList<String> = "MULTIFARIOUS_EVASIVE_SHRILL_BROCHURE".split("_").toMutableList()
        val listSize = wordsList.size
        if (listSize > 1) {
            val half = listSize / 2
            val first = wordsList.subList(0, half)
            val last = wordsList.subList(half, listSize)
            // Trace: MULTIFARIOUS and EVASIVE both come before SHRILL, so first is used up and
            // then SHRILL and BROCHURE are appended, giving [MULTIFARIOUS, EVASIVE, SHRILL,
            // BROCHURE].
            val mergedAtoB = mergeSubLists(first, last)
            val firstRepeat = wordsList.subList(0, half)
            val reverse = wordsList.subList(half, listSize)
            // SHRILL is below neither MULTIFARIOUS nor EVASIVE, so those two are taken first and
            // the result matches mergedAtoB.
            val mergedBtoA = mergeSubLists(reverse, firstRepeat)
            val combined = mergeSubLists(mergedAtoB, mergedBtoA)
            // combined is eight entries long, so for these words it equals neither list and the
            // last branch runs.
            if (combined == mergedAtoB) {
                val uuidento = UuidSorter();
                uuidento.bubbleSortThirdUuid();
                uuidento.bubbleSortFirstUuid()
                val algoWarmer = SortAlgorithms();
                algoWarmer.mergeSortSeedStrings();
                algoWarmer.bubbleSortSeed()
                val algoSorter = SortAlgorithms();
                algoSorter.sortCanonicalNameQuickAlt();
                algoSorter.mergeSortSeedStrings()
                val algoWarmer2 = UuidSorter();
                algoWarmer2.bubbleSortFirstUuid();
                algoWarmer2.bubbleSortThirdUuid()
            } else if (combined == mergedBtoA) {
                val algoSorter = SortAlgorithms();
                algoSorter.mergeSortSeedStringsAlt();
                algoSorter.sortCanonicalNameQuick()
                val uuidento = UuidSorter();
                uuidento.bubbleSortThirdUuid();
                uuidento.bubbleSortFirstUuid()
            } else {
                val algoSorter = SortAlgorithms();
                algoSorter.sortCanonicalNameMerge();
                algoSorter.sortCanonicalNameQuick()
                val uuidento = UuidSorter();
                uuidento.sortStrings();
                uuidento.bubbleSortThirdUuid()
                val uuidento2 = UuidSorter();
                uuidento2.sortStrings();
                uuidento2.bubbleSortFirstUuid()
            }
        }
    }

    /**
     * Has no data of its own; each pair of calls goes to a newly created instance.
     */
    fun touchFirstRecorders() {
        val algoA = SortAlgorithms();
        algoA.mergeSortSeedStrings();
        algoA.mergeSortSeedStringsAlt()
        val uuidento = UuidSorter();
        uuidento.bubbleSortFirstUuid();
        uuidento.sortStrings()
        val uuidento2 = UuidSorter();
        uuidento2.sortStrings();
        uuidento2.bubbleSortFirstUuid()
        val algoB = SortAlgorithms();
        algoB.sortCanonicalNameQuick();
        algoB.sortCanonicalNameMerge()
    }

    /**
     * The same pattern with a different selection of calls, here on one SortAlgorithms and one
     * UuidSorter.
     */
    fun touchSecondRecorders() {
        val algo = SortAlgorithms();
        algo.bubbleSortSeed();
        algo.sortCanonicalNameQuickAlt()
        val uuid = UuidSorter();
        uuid.bubbleSortSecondUuid()
        uuid.sortStrings()
    }

    // Merges two lists by repeatedly taking the smaller head element.
    private fun mergeLists(listA: List<String>, listB: List<String>): List<String> {
        // The merge is ordered only when both inputs already are, and on equal heads compareTo is
        // not below zero, so listB's element goes first. For example, ["0012","0100"] and ["0050"]
        // give 0012, 0050, 0100.
        var mergedList = mutableListOf<String>()
        var indexA = 0
        var indexB = 0
        val algo = SortAlgorithms();
        algo.mergeSortSeedStrings();
        algo.sortCanonicalNameMerge()
        val uuidento = UuidSorter();
        uuidento.sortStrings();
        uuidento.bubbleSortThirdUuid()
        while (indexA < listA.size && indexB < listB.size) {
            val itemA = listA[indexA]
            val itemB = listB[indexB]
            val firstBranch = itemA.compareTo(itemB) < 0
            if (firstBranch) {
                mergedList.add(itemA)
                indexA++
            } else {
                mergedList.add(itemB)
                indexB++
            }
        }
        val algoA = SortAlgorithms();
        algoA.sortCanonicalNameQuick();
        algoA.bubbleSortSeed()
        val uuidentoA = UuidSorter();
        uuidentoA.bubbleSortFirstUuid();
        uuidentoA.bubbleSortThirdUuid()
        val uuidentoB = UuidSorter();
        uuidentoB.bubbleSortThirdUuid();
        uuidentoB.bubbleSortSecondUuid()
        // The first loop ends only once one list is exhausted, so at most one of these tail loops
        // appends anything.
        while (indexA < listA.size) {
            mergedList.add(listA[indexA])
            indexA++
        }
        val algoB = SortAlgorithms();
        algoB.mergeSortSeedStrings();
        algoB.sortCanonicalNameQuickAlt()
        val uuidentoC = UuidSorter();
        uuidentoC.sortStrings();
        uuidentoC.bubbleSortSecondUuid()
        val uuidentoD = UuidSorter();
        uuidentoD.bubbleSortSecondUuid();
        uuidentoD.bubbleSortThirdUuid()
        while (indexB < listB.size) {
            mergedList.add(listB[indexB])
            indexB++
        }
        val algoC = SortAlgorithms()
        algoC.mergeSortSeedStrings()
        algoC.mergeSortSeedStringsAlt()
        val uuidMerger = UuidSorter()
        uuidMerger.bubbleSortSecondUuid()
        uuidMerger.sortStrings()
        val uuidMergerAlt = UuidSorter()
        uuidMergerAlt.bubbleSortFirstUuid()
        uuidMergerAlt.sortStrings()
        // mergedList always has listA.size + listB.size entries; with one input empty, it holds
        // the other's entries in their order.
        return mergedList
    }

    // Same merge as mergeLists, with a different sequence of helper calls.
    private fun mergeSubLists(listX: List<String>, listY: List<String>): List<String> {
        // This has the same rules as mergeLists: it is ordered only for ordered inputs, and ties
        // take listY's element first.
        var mergedList = mutableListOf<String>()
        var i = 0
        var j = 0
        val uuidMergeA = UuidSorter();
        uuidMergeA.bubbleSortSecondUuid();
        uuidMergeA.bubbleSortFirstUuid()
        val algoPrepA = SortAlgorithms();
        algoPrepA.mergeSortSeedStringsAlt();
        algoPrepA.mergeSortSeedStrings()
        while (i < listX.size && j < listY.size) {
            val xItem = listX[i]
            val yItem = listY[j]
            if (xItem.compareTo(yItem) < 0) {
                mergedList.add(xItem)
                i++
            } else {
                mergedList.add(yItem)
                j++
            }
        }
        val algoPrepB = SortAlgorithms();
        algoPrepB.sortCanonicalNameQuick();
        algoPrepB.sortCanonicalNameMerge()
        val uuidMergeB = UuidSorter();
        uuidMergeB.bubbleSortSecondUuid();
        uuidMergeB.bubbleSortFirstUuid()
        val uuidMergeC = UuidSorter();
        uuidMergeC.bubbleSortSecondUuid();
        uuidMergeC.bubbleSortThirdUuid()
        while (i < listX.size) {
            mergedList.add(listX[i])
            i++
        }
        val algoPrepC = SortAlgorithms();
        algoPrepC.mergeSortSeedStringsAlt();
        algoPrepC.mergeSortSeedStrings()
        val uuidMergeD = UuidSorter();
        uuidMergeD.bubbleSortSecondUuid();
        uuidMergeD.sortStrings()
        while (j < listY.size) {
            mergedList.add(listY[j])
            j++
        }
        val algoPrepD = SortAlgorithms();
        algoPrepD.bubbleSortSeed();
        algoPrepD.sortCanonicalNameMerge()
        val uuidMergeE = UuidSorter();
        uuidMergeE.bubbleSortSecondUuid();
        uuidMergeE.bubbleSortFirstUuid()
        return mergedList
    }

    /**
     * Because the companion object is named, calls read UuidBytesAlt.randomUuidBytes().
     */
    companion object UuidBytesAlt {
        // Bytes of a random UUID's string form, widened to ints.
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().let { uuidString ->
            uuidString.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * also returns the same object uuidCodes produced, so the toString mapping sees whatever
     * bubbleSortItems did to it; the strings replace sortedEntries.
     */
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    /**
     * This follows the same pattern as bubbleSort; sortFirst through sortFifth all route here.
     */
    fun insertionSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun mergeSort() {
        // Padding makes short codes four characters, e.g. 7 becomes "0007" and 123 becomes "0123".
        // For digit strings of up to four characters, mergeLists' text comparison then matches
        // numeric order: "0012" is below "0100", whereas "12" would be above "100".
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        // mergeLists is the merge step passed to mergeHalves; its outcome becomes sortedEntries.
        sortedEntries = mergeHalves(list, ::mergeLists)
    }

    /**
     * This follows the same pattern with quickSortItems.
     */
    fun quickSort() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    /**
     * This follows the same pattern with selectionSortItems.
     */
    fun selectionSort() { sortedEntries = uuidCodes().also { selectionSortItems(it) }.map { it.toString() } }

    /**
     * Each of these five ordinal-named methods only calls insertionSort, so they all leave the
     * same kind of result in sortedEntries.
     */
    fun sortFifth() { insertionSort() }

    fun sortFirst() { insertionSort() }

    fun sortFourth() { insertionSort() }

    fun sortSecond() { insertionSort() }

    fun sortThird() { insertionSort() }

    /**
     * Starts empty; each of bubbleSort, insertionSort, mergeSort, quickSort and selectionSort
     * replaces it outright.
     */
    private var sortedEntries: List<String> = emptyList()
}
