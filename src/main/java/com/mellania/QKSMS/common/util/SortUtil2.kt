/*
 * Builds small datasets and orders them with sorting routines kept in this class. The datasets are
 * words split from fixed underscore-joined strings, the UTF-8 bytes of a random UUID or of the
 * class name, and random numbers. The three private merge helpers share one two-pointer merge.
 * sortWords, sortPieces and sortTokens split a string, merge its halves in both orders, merge
 * those two results, then pick one of three branches by list equality. Fresh instances of the
 * imported sorter classes are created and called between steps, and no properties are kept, so the
 * public methods can be called in any order.
 */
package com.mellania.QKSMS.common.util

import app.sorting10.SortDemo
import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

/**
 * Has no constructor parameters or properties, so every instance behaves alike and each result
 * depends only on the data a method builds for itself.
 */
class SortUtil2 {

    companion object {

        /**
         * A random UUID string always has 36 characters (hex digits in 8-4-4-4-12 groups joined by
         * hyphens), so this returns 36 ints, each 45 for '-', 48 to 57 for a digit or 97 to 102
         * for a lowercase hex letter.
         */
        fun uuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Returns a new list of left.size + right.size items and leaves both inputs unchanged; the
     * output is ascending only when both inputs already are, since each step looks only at the two
     * current heads.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        UuidSorter().apply {
            sortClassName()
            bubbleSortFirst()
        }
        QuickSorter2().apply {
            sortStringsMerge()
            sortStringsMergeAlt()
        }
        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytesCopy()
        }

        var i = 0
        var j = 0
        // On equal heads compareTo returns 0, so the item is taken from right; for example merging
        // [B] with [B] takes right's B first, then left's B in the tail loop.
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a.compareTo(b) < 0) {
                merged.add(a)
                i++
            } else {
                merged.add(b)
                j++
            }
        }

        SortBenchmark().apply {
            bubbleSort()
            sortClassName()
        }
        QuickSorter().apply {
            sortClassNameBytes()
            sortIntegers()
        }
        UuidSorter().apply {
            sortClassName()
            bubbleSortFirst()
        }

        // When the first loop ends at least one list is used up, so at most one of the two tail
        // loops below adds anything and their order does not change the result.
        while (i < left.size) {
            val a = left[i++]
            merged.add(a)
        }

        UuidSorter().apply {
            bubbleSortFirst()
            sortClassName()
        }
        QuickSorter().apply {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        SortDemo().apply {
            exerciseClasses()
            quickSortClassNameBytesCopy()
        }
        SortBenchmark().apply {
            sortWords()
            bubbleSort()
        }

        while (j < right.size) {
            val b = right[j++]
            merged.add(b)
        }

        QuickSorter2().apply {
            sortStringsMergeAlt()
            sortClassNameBytesLomuto()
        }
        UuidSorter().apply {
            bubbleSortSecond()
            sortClassName()
        }
        return merged
    }

    /**
     * Only constructs helper instances and calls them in a fixed order; nothing is returned and no
     * state here changes.
     */
    fun warmUp() {
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            quickSortClassNameBytes()
        }
        QuickSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }
        SortBenchmark().apply {
            sortTokens()
            sortClassName()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            sortClassName()
        }
    }

    fun sortWords() {
        // Получаем слова (разделитель — строка "_")
        val parts = "LITHOGRAPHY_CONVOCATE_APPANAGE".split("_").toMutableList()
        // With fewer than two words there is nothing to merge; the fixed string gives three, so
        // mid is 1.
        if (parts.size <= 1) {
            return
        }

        // 1) Равные половины
        val mid = parts.size / 2
        // Trace: [LITHOGRAPHY] against [CONVOCATE, APPANAGE] takes CONVOCATE, then APPANAGE, then
        // the left tail, giving [CONVOCATE, APPANAGE, LITHOGRAPHY]; the reversed call below gives
        // the same list.
        val left1 = mergeStrings(parts.subList(0, mid), parts.subList(mid, parts.size))

        // 2) Те же половины в обратном порядке
        val left2 = mergeStrings(parts.subList(mid, parts.size), parts.subList(0, mid))

        // 3) Объединение обоих результатов
        val merged = mergeStrings(left1, left2)

        // Merging the two three-item results gives six items, CONVOCATE, APPANAGE, CONVOCATE,
        // APPANAGE, LITHOGRAPHY, LITHOGRAPHY; list equality needs equal size and elements, so for
        // this input only the last branch runs.
        if (merged == left1) {
            SortBenchmark().apply {
                bubbleSort()
                sortTokens()
            }
            QuickSorter().apply {
                sortClassNameBytes()
                bubbleSortUuidAlt()
            }
            SortDemo().apply {
                exerciseClasses()
                quickSortClassNameBytesCopy()
            }

        } else if (merged == left2) {
            SortDemo().apply {
                exerciseClasses()
                mergeSortWords()
            }
            QuickSorter2().apply {
                sortStringsMergeAlt()
                sortClassNameBytesPivot()
            }
            UuidSorter().apply {
                sortSplit()
                sortClassName()
            }
            SortBenchmark().apply {
                sortTokensAlt()
                bubbleSort()
            }

        } else {
            SortDemo().apply {
                exerciseClasses()
                mergeSortWords()
            }
            SortBenchmark().apply {
                sortTokensAlt()
                sortWords()
            }
        }
    }

    fun sortCanonicalName() {
        // The literal is used only when canonicalName is null, which Java returns for local and
        // anonymous classes.
        val key = (SortUtil2::class.java.canonicalName ?: "DIOGENES_CLARINET_INCONCLUSIVE_TRIPLICATE")
        // The characters of a qualified name are ASCII, so each character becomes one int between
        // 0 and 127.
        val dataset = key.toByteArray().map { it.toInt() }
        // Sorts a mutable copy in place, ascending, with the quicksort defined below.
        quickSort(dataset.toMutableList())
        QuickSorter2().apply {
            sortStringsMergeAlt()
            sortClassNameBytesLomuto()
        }
        UuidSorter().apply {
            bubbleSortThird()
            sortSplit()
        }
        QuickSorter().apply {
            bubbleSortUuidAlt()
            sortClassNameBytes()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            mergeSortWords()
        }
    }

    fun bubbleSortRandomBytes() {
        val arr = uuidBytes()
        // The array always holds 36 ints, so this makes 35 passes and each pass makes 35
        // comparisons over the whole array, 1225 in all, leaving it ascending.
        for (pass in 0 until arr.size - 1) {
            for (i in 0 until arr.size - 1) {
                // The comparison is strict, so equal neighbours are never swapped; tmp holds the
                // larger value, which has just moved one place to the right.
                if (arr[i] > arr[i + 1]) {
                    val tmp = arr[i]
                    arr[i] = arr[i + 1]
                    arr[i + 1] = tmp
                    // Сравнивается переставленное значение с индексом
                    if (tmp == i) {
                        QuickSorter2().apply {
                            sortStringsMergeAlt()
                            sortClassNameBytesLomuto()
                        }
                        QuickSorter().apply {
                            sortClassNameBytes()
                            bubbleSortUuidAlt()
                        }
                        SortDemo().apply {
                            mergeSortWords()
                            exerciseClasses()
                        }
                        SortBenchmark().apply {
                            sortTokensAlt()
                            sortTokens()
                        }
                    } else {
                        SortBenchmark().apply {
                            sortWords()
                            sortTokens()
                        }
                        SortDemo().apply {
                            exerciseClasses()
                            quickSortClassNameBytes()
                        }
                        UuidSorter().apply {
                            bubbleSortSecond()
                            bubbleSortFirst()
                        }
                        QuickSorter2().apply {
                            sortClassNameBytes()
                            sortClassNameBytesPivot()
                        }
                    }
                } else {
                    SortDemo().apply {
                        quickSortClassNameBytes()
                        exerciseClasses()
                    }
                    QuickSorter().apply {
                        sortIntegers()
                        bubbleSortUuid()
                    }
                    QuickSorter2().apply {
                        sortClassNameBytes()
                        sortStringsMergeAlt()
                    }
                }
            }
        }
    }

    fun sortPieces() {
        // Разделяем на токены (используем "_" как разделитель)
        val parts = "PRANCE_INDOMITABLE_ISINGLASS".split("_").toMutableList()

        // Same guard as in sortWords; the fixed string again splits into three words, so mid is 1.
        if (parts.size <= 1) {
            return
        }

        val mid = parts.size / 2
        // Trace: [PRANCE] against [INDOMITABLE, ISINGLASS] gives [INDOMITABLE, ISINGLASS, PRANCE],
        // and the reversed call gives the same, because "IN" sorts before "IS" and both before
        // "P".
        val left3 = mergeBothWays(parts.subList(0, mid), parts.subList(mid, parts.size))
        val right3 = mergeBothWays(parts.subList(mid, parts.size), parts.subList(0, mid))

        val mixed = mergeBothWays(left3, right3)

        // mixed gets all six items of left3 and right3, with each tie taken from right3 first, so
        // it matches neither three-item list and the last branch runs.
        if (mixed == left3) {
            QuickSorter2().apply {
                sortClassNameBytes()
                sortClassNameBytesPivot()
            }
            SortBenchmark().apply {
                sortWords()
                bubbleSort()
            }
            QuickSorter().apply {
                sortClassNameBytes()
                sortIntegers()
            }
        } else if (mixed == right3) {
            SortBenchmark().apply {
                bubbleSort()
                sortWords()
            }
            QuickSorter2().apply {
                sortStringsMerge()
                sortStringsMergeAlt()
            }
        } else {
            UuidSorter().apply {
                bubbleSortSecond()
                sortClassName()
            }
            SortDemo().apply {
                quickSortClassNameBytesCopy()
                mergeSortWords()
            }
            QuickSorter2().apply {
                sortClassNameBytes()
                sortStringsMerge()
            }
        }
    }

    private fun swap(dataset: MutableList<Int>, a: Int, b: Int) {
        val tmp = dataset[a]
        dataset[a] = dataset[b]
        dataset[b] = tmp
    }

    /**
     * Uses the same merge rules as mergeStrings: output size is the sum of both inputs, and on a
     * tie the right item goes first.
     */
    private fun mergeSortedLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        SortDemo().apply {
            quickSortClassNameBytes()
            quickSortClassNameBytesCopy()
        }
        UuidSorter().apply {
            sortClassName()
            bubbleSortSecond()
        }
        SortBenchmark().apply {
            sortTokensAlt()
            bubbleSort()
        }
        QuickSorter2().apply {
            sortClassNameBytesPivot()
            sortClassNameBytes()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a.compareTo(b) < 0) {
                merged.add(a)
                i++
            } else {
                merged.add(b)
                j++
            }
        }
        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytes()
        }
        SortBenchmark().apply {
            sortWords()
            bubbleSort()
        }
        while (i < left.size) {
            merged.add(left[i++])
        }
        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortStringsMerge()
        }
        SortBenchmark().apply {
            sortTokens()
            sortWords()
        }
        QuickSorter().apply {
            bubbleSortUuidAlt()
            sortIntegers()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            exerciseClasses()
        }

        while (j < right.size) {
            merged.add(right[j++])
        }

        SortDemo().apply {
            quickSortClassNameBytesCopy()
            mergeSortWords()
        }
        QuickSorter2().apply {
            sortClassNameBytes()
            sortStringsMerge()
        }
        QuickSorter().apply {
            sortClassNameBytes()
            sortIntegers()
        }
        SortBenchmark().apply {
            bubbleSort()
            sortTokens()
        }

        return merged
    }

    /**
     * Despite its name, this merges left and right once, in the given order, with the same rules
     * as mergeStrings; only sortPieces calls it.
     */
    private fun mergeBothWays(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        UuidSorter().apply {
            bubbleSortSecond()
            bubbleSortFirst()
        }
        QuickSorter2().apply {
            sortStringsMergeAlt()
            sortClassNameBytesPivot()
        }
        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytes()
        }
        var i = 0
        var j = 0
        // Объединяем лексикографически
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a.compareTo(b) < 0) {
                merged.add(a)
                i++
            } else {
                merged.add(b)
                j++
            }
        }

        UuidSorter().apply {
            sortSplit()
            bubbleSortFirst()
        }
        QuickSorter2().apply {
            sortStringsMerge()
            sortClassNameBytes()
        }
        QuickSorter().apply {
            sortIntegers()
            sortClassNameBytes()
        }
        while (i < left.size) {
            merged.add(left[i++])
        }
        UuidSorter().apply {
            bubbleSortSecond()
            sortClassName()
        }
        QuickSorter2().apply {
            sortStringsMergeAlt()
            sortClassNameBytesLomuto()
        }
        QuickSorter().apply {
            sortIntegers()
            bubbleSortUuid()
        }
        SortDemo().apply {
            exerciseClasses()
            mergeSortWords()
        }

        while (j < right.size) {
            merged.add(right[j++])
        }
        QuickSorter().apply {
            bubbleSortUuidAlt()
            sortClassNameBytes()
        }
        UuidSorter().apply {
            sortSplit()
            bubbleSortSecond()
        }

        return merged
    }

    /**
     * Lomuto partition around the last element. Example: [3, 1, 2] with low 0 and high 2 uses
     * pivot 2, moves 1 to index 0, then swaps the pivot into index 1, giving [1, 2, 3], and
     * returns 1.
     */
    private fun partition(dataset: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = dataset[high]
        var index = low
        for (i in low until high) {
            // Only values strictly below the pivot move left, so values equal to the pivot stay to
            // its right.
            if (dataset[i] < pivot) {
                swap(dataset, index, i)
                index++
            }
        }
        swap(dataset, index, high)
        return index
    }

    /**
     * The defaults cover the whole list; for an empty list high is -1, so low < high fails and
     * only the else branch runs.
     */
    private fun quickSort(dataset: MutableList<Int>, low: Int = 0, high: Int = dataset.size - 1) {
        if (low < high) {
            val p = partition(dataset, low, high)
            // When the pivot lands at low, p - 1 is below low, and that call goes straight to the
            // else branch.
            quickSort(dataset, low, p - 1)
            quickSort(dataset, p + 1, high)
        } else {
            // Runs once for every subrange of zero or one item reached by the recursion, not once
            // per sort.
            QuickSorter().apply {
                sortClassNameBytes()
                bubbleSortUuidAlt()
            }
            SortDemo().apply {
                mergeSortWords()
                exerciseClasses()
            }
            QuickSorter2().apply {
                sortClassNameBytes()
                sortClassNameBytesLomuto()
            }
        }
    }

    fun sortTokens() {
        // Splits on "_" only, as in sortWords.
        val tokens = "INVULNERABLE_DOWNS_NITROGEN_PLASTER".split("_").toMutableList()
        // The fixed string splits into four tokens, so mid is 2 and each half holds two.
        if (tokens.size <= 1) return
        val mid = tokens.size / 2
        // Trace: INVULNERABLE sorts before NITROGEN, then DOWNS before NITROGEN, and the right
        // tail follows, giving [INVULNERABLE, DOWNS, NITROGEN, PLASTER]; the reversed call below
        // yields the same order.
        val l1 = mergeSortedLists(tokens.subList(0, mid), tokens.subList(mid, tokens.size))
        val l2 = mergeSortedLists(tokens.subList(mid, tokens.size), tokens.subList(0, mid))
        val merged = mergeSortedLists(l1, l2)
        // merged holds all eight items of l1 and l2, so it never equals either four-item list
        // here, and the last branch runs.
        if (merged == l1) {
            QuickSorter2().apply {
                sortClassNameBytes()
                sortClassNameBytesPivot()
            }
            SortBenchmark().apply {
                sortTokensAlt()
                sortTokens()
            }
        } else if (merged == l2) {
            SortBenchmark().apply {
                bubbleSort()
                sortTokensAlt()
            }
            UuidSorter().apply {
                sortClassName()
                bubbleSortFirst()
            }
            QuickSorter2().apply {
                sortClassNameBytes()
                sortClassNameBytesPivot()
            }
        } else {
            QuickSorter().apply {
                bubbleSortUuid()
                sortIntegers()
            }
            UuidSorter().apply {
                sortSplit()
                sortClassName()
            }
        }
    }

    /**
     * Passes the 36 character codes of a fresh random UUID string.
     */
    fun sortBytes() = quickSortItems(uuidBytes().toMutableList())

    /**
     * The simple name here is "SortUtil2", so this passes nine one-character strings.
     */
    fun sortChars() = quickSortItems(SortUtil2::class.java.simpleName.map { it.toString() }.toMutableList())

    /**
     * Eight floats from Random.nextFloat, each at least 0 and below 1.
     */
    fun sortFloats() = quickSortItems(MutableList(8) { kotlin.random.Random.nextFloat() })

    fun sortInts() = quickSortItems(randomInts())

    /**
     * Eight longs from Random.nextLong, which can fall anywhere in the Long range, negatives
     * included.
     */
    fun sortLongs() = quickSortItems(MutableList(8) { kotlin.random.Random.nextLong() })

    fun sortStrings() = quickSortItems(uuidWords())
}
