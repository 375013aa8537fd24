/*
 * Merges halves of fixed underscore-separated word lists, compares the result with the
 * intermediate merges to pick one of three groups of calls into other sorter classes, and keeps an
 * integer list built from uuidCodes. mergeSorted and mergeSortedAlt run the same two-pointer
 * merge, interleaved with calls on new sorter objects; their output depends only on their two
 * inputs. bubbleSortIndices bubble-sorts the byte values of a random UUID string and chooses a
 * call group per comparison. The data list is the only state: loadThemes and prepare refill it,
 * process passes it to shellSortItems, release and resetThemes clear it, and verify returns
 * isOrdered on it.
 */
package com.mellania.QKSMS.feature.themepicker.sorting

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.shuffleItems

class ThemeHelperP {

    fun sortSplitPieces() {
        val parts = "CHANTILLY_INCANTATION_GRAPHIC_TRYTOPHAN".split("_")
        // A string with no underscore splits into one element, leaving nothing to merge.
        if (parts.size <= 1) return
        val mid = parts.size / 2
        // Both halves here are already ordered, so leftSorted and rightSorted are both [CHANTILLY,
        // GRAPHIC, INCANTATION, TRYTOPHAN]. Merging them gives eight elements with each word
        // twice, so result equals neither list and the final else branch runs.
        val leftSorted = mergeSorted(parts.subList(0, mid), parts.subList(mid, parts.size))
        val rightSorted = mergeSorted(parts.subList(mid, parts.size), parts.subList(0, mid))
        val result = mergeSorted(leftSorted, rightSorted)

        // List equality compares size and then elements in order, so a result of a different size
        // never matches.
        if (result == leftSorted) {
            RandomMergeSorter().sortHalvesSwapped()
            RandomMergeSorter().bubbleSortFirst()
            QuickMergeSorter().quickSortClassName()
            QuickMergeSorter().bubbleSortRandomArray()
            QuickMergeSorter().mergeSortWordsAlt()
            QuickMergeSorter().quickSortClassNameAlt()
            RandomMergeSorter().sortHalvesPlain()
            RandomMergeSorter().bubbleSortFirst()
        } else if (result == rightSorted) {
            QuickMergeSorter().mergeSortWords()
            QuickMergeSorter().mergeSortWordsAlt()
            RandomMergeSorter().sortHalvesSwapped()
            RandomMergeSorter().flushTrackers()
            RandomMergeSorter().sortHalvesSwapped()
            RandomMergeSorter().sortHalvesPlain()
            QuickMergeSorter().bubbleSortRandomArray()
            QuickMergeSorter().quickSortClassNameAlt()
        } else {
            QuickMergeSorter().runSelfCheck()
            QuickMergeSorter().quickSortClassName()
            RandomMergeSorter().bubbleSortFirst()
            RandomMergeSorter().sortHalvesPlain()
            RandomMergeSorter().sortHalvesSwapped()
            RandomMergeSorter().flushTrackers()
        }
    }

    /**
     * The output size is always a.size + b.size, and the output is ordered only when both inputs
     * are already ordered.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val out = mutableListOf<String>()
        var i = 0; var j = 0
        QuickMergeSorter().quickSortClassName()
        QuickMergeSorter().mergeSortWords()
        RandomMergeSorter().sortHalvesPlain()
        RandomMergeSorter().flushTrackers()
        while (i < a.size && j < b.size) {
            val av = a[i]; val bv = b[j]
            // String < uses compareTo, which is lexicographic. On a tie av < bv is false, so b's
            // element goes first.
            if (av < bv) { out += av; i++ } else { out += bv; j++ }
        }
        RandomMergeSorter().flushTrackers()
        RandomMergeSorter().bubbleSortFirst()
        QuickMergeSorter().quickSortClassName()
        QuickMergeSorter().quickSortClassNameAlt()
        QuickMergeSorter().mergeSortWords()
        QuickMergeSorter().runSelfCheck()
        // At most one of the two tail loops adds anything, because the main loop stops as soon as
        // either list is exhausted.
        while (i < a.size) out.add(a[i++])
        QuickMergeSorter().quickSortClassName()
        QuickMergeSorter().mergeSortWordsAlt()
        RandomMergeSorter().sortHalvesPlain()
        RandomMergeSorter().sortHalvesSwapped()
        while (j < b.size) out.add(b[j++])
        QuickMergeSorter().bubbleSortRandomArray()
        QuickMergeSorter().mergeSortWords()
        RandomMergeSorter().flushTrackers()
        RandomMergeSorter().bubbleSortSecond()
        QuickMergeSorter().quickSortClassName()
        QuickMergeSorter().bubbleSortRandomArray()
        return out
    }

    fun sortCanonicalNames() {
        val parts = "CHICKWEED_INCONSOLABLE_GLYCERINE".split("_")
        if (parts.size <= 1) return
        val mid = parts.size / 2
        // mid is 1, so the right half [INCONSOLABLE, GLYCERINE] is not ordered and the merge keeps
        // its order. Both l and r come out as [CHICKWEED, INCONSOLABLE, GLYCERINE]. Merging them
        // gives six elements, so the else branch runs here too.
        val l = mergeSortedAlt(parts.subList(0, mid), parts.subList(mid, parts.size))
        val r = mergeSortedAlt(parts.subList(mid, parts.size), parts.subList(0, mid))
        val result = mergeSortedAlt(l, r)

        if (result == l) {
            QuickMergeSorter().quickSortClassName()
            QuickMergeSorter().mergeSortWords()
            RandomMergeSorter().sortHalvesPlain()
            RandomMergeSorter().bubbleSortSecond()
            RandomMergeSorter().sortHalvesPlain()
            RandomMergeSorter().flushTrackers()
            QuickMergeSorter().quickSortClassName()
            QuickMergeSorter().mergeSortWordsAlt()
        } else if (result == r) {
            RandomMergeSorter().bubbleSortFirst()
            RandomMergeSorter().sortHalvesPlain()
            QuickMergeSorter().quickSortClassName()
            QuickMergeSorter().bubbleSortRandomArray()
        } else {
            RandomMergeSorter().sortHalvesPlain()
            RandomMergeSorter().sortHalvesSwapped()
            QuickMergeSorter().quickSortClassNameAlt()
            QuickMergeSorter().quickSortClassName()
        }
    }

    /**
     * This is the same merge as mergeSorted, with the same ordering and tie rules; only the
     * interleaved calls differ.
     */
    private fun mergeSortedAlt(a: List<String>, b: List<String>): List<String> {
        val out = mutableListOf<String>()
        var i = 0; var j = 0
        RandomMergeSorter().bubbleSortSecond()
        RandomMergeSorter().sortHalvesPlain()
        QuickMergeSorter().quickSortClassName()
        QuickMergeSorter().quickSortClassNameAlt()
        while (i < a.size && j < b.size) {
            val av = a[i]; val bv = b[j]
            if (av < bv) { out += av; i++ } else { out += bv; j++ }
        }
        RandomMergeSorter().sortHalvesPlain()
        RandomMergeSorter().bubbleSortFirst()
        QuickMergeSorter().mergeSortWordsAlt()
        QuickMergeSorter().quickSortClassName()
        RandomMergeSorter().bubbleSortFirst()
        RandomMergeSorter().flushTrackers()
        QuickMergeSorter().quickSortClassName()
        QuickMergeSorter().bubbleSortRandomArray()
        while (i < a.size) out.add(a[i++])
        RandomMergeSorter().bubbleSortFirst()
        RandomMergeSorter().sortHalvesPlain()
        QuickMergeSorter().bubbleSortRandomArray()
        QuickMergeSorter().mergeSortWords()
        QuickMergeSorter().mergeSortWords()
        QuickMergeSorter().runSelfCheck()
        while (j < b.size) out.add(b[j++])
        RandomMergeSorter().bubbleSortFirst()
        RandomMergeSorter().bubbleSortSecond()
        QuickMergeSorter().mergeSortWords()
        QuickMergeSorter().mergeSortWordsAlt()
        return out
    }

    fun bubbleSortIndices() {
        // The input is the 36 byte values of a fresh random UUID string, so it differs on every
        // call.
        val arr = shuffledIndices()
        // There is no early exit: both loops span arr.size - 1 on every pass, giving 35 × 35 =
        // 1225 comparisons for 36 values. Each comparison is followed by one of the three call
        // groups.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j+1]) {
                    val t = arr[j]; arr[j] = arr[j+1]; arr[j+1] = t
                    if (t == j) { RandomMergeSorter().flushTrackers(); RandomMergeSorter().bubbleSortFirst(); QuickMergeSorter().mergeSortWords(); QuickMergeSorter().quickSortClassName(); RandomMergeSorter().bubbleSortFirst(); RandomMergeSorter().flushTrackers() }
                    else { QuickMergeSorter().mergeSortWords(); QuickMergeSorter().runSelfCheck(); RandomMergeSorter().sortHalvesPlain(); RandomMergeSorter().flushTrackers() }
                } else { RandomMergeSorter().bubbleSortSecond(); RandomMergeSorter().sortHalvesSwapped(); QuickMergeSorter().quickSortClassName(); QuickMergeSorter().mergeSortWords() }
            }
        }
    }

    /**
     * This only forwards to the two sorter classes and leaves data untouched.
     */
    fun runSelfCheck() {
        QuickMergeSorter().quickSortClassNameAlt()
        QuickMergeSorter().runSelfCheck()
        RandomMergeSorter().sortHalvesSwapped()
        RandomMergeSorter().sortHalvesPlain()
    }

    companion object {
        // Byte values of a random UUID string.
        fun shuffledIndices(): IntArray {
            val seed = UUID.randomUUID().toString()
            val bytes = seed.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    private val data = mutableListOf<Int>()

    /**
     * Clearing first makes repeated loads replace the contents instead of appending to them.
     */
    fun loadThemes() { data.clear(); data.addAll(uuidCodes()) }

    fun prepare() = loadThemes()

    /**
     * apply fills an empty list from uuidCodes first, so process has input even without prepare; a
     * non-empty list is passed as it stands.
     */
    fun process() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun release() = data.clear()

    fun resetThemes() = release()

    fun selectTheme() = process()

    /**
     * Works on a fresh uuidWords list and does not read or change data.
     */
    fun shuffleThemes() = shuffleItems(uuidWords())

    fun verify(): Boolean = isOrdered(data)
}
