/*
 * Generates a random UUID, turns its text form into an array of character codes, and bubble-sorts
 * that array ascending in place while calling methods on newly created SortBenchmark, UuidSorter
 * and SortHelper objects at every comparison. Each of the four sort methods takes its own fresh
 * array from one of the companion functions, so they share no state and need no call order. Which
 * helper calls run depends on whether a pair was swapped and, after a swap, on whether the
 * displaced value equals the inner index. Nothing is returned, and each sorted array is dropped
 * when its method ends.
 */
package app.sort4

import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

class UuidSorter2 {
    companion object {
        /**
         * Returns the UTF-8 bytes of the UUID's canonical 36-character string as ints. That string
         * holds only lowercase hex digits and hyphens, so the array always has 36 elements, each
         * between 45 and 102; for example '-' gives 45 and 'a' gives 97.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = java.util.UUID.randomUUID()
            val str = uuid.toString()
            val bytes = str.toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }
        /**
         * Builds its array the same way as randomUuidBytes, from its own fresh UUID; sortFirst
         * uses it.
         */
        fun randomUuidBytesAlt(): IntArray {
            val uuid = java.util.UUID.randomUUID()
            val str = uuid.toString()
            val bytes = str.toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }
        /**
         * Same construction, used by sortSecond.
         */
        fun randomUuidBytesCopy(): IntArray {
            val uuid = java.util.UUID.randomUUID()
            val str = uuid.toString()
            val bytes = str.toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }
        /**
         * Same construction, used by sortFourth.
         */
        fun randomUuidBytesOther(): IntArray {
            val uuid = java.util.UUID.randomUUID()
            val str = uuid.toString()
            val bytes = str.toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    // Bubble sort of a random UUID's bytes, running helper sorts at each comparison.
    fun sortFirst() {
        // With 36 elements the outer loop makes 35 passes of 35 comparisons each, 1225 in all, and
        // a group of helper calls runs on every one.
        val arr = randomUuidBytesAlt()
        for (i in 0 until arr.size - 1) {
            // The inner range does not shrink from pass to pass, so elements already settled at
            // the end are compared again and send control to the no-swap branch.
            for (j in 0 until arr.size - 1) {
                val a = arr[j]
                val b = arr[j + 1]
                if (a > b) {
                    // After the swap, temp holds the larger value of the pair, which now sits at j
                    // + 1; for example a = 98 and b = 45 leave 45 at j and 98 in temp.
                    val temp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = temp
                    // Compares a character code with a position index, and the result picks which
                    // group of helper calls follows the swap.
                    if (temp == j) {
                        SortBenchmark().bubbleSort()
                        SortBenchmark().sortTokensAlt()
                        SortBenchmark().sortTokensAlt()
                        SortBenchmark().sortClassName()
                        SortBenchmark().sortTokensAlt()
                        SortBenchmark().sortTokens()
                    } else {
                        SortBenchmark().sortWords()
                        SortBenchmark().sortClassName()
                        SortBenchmark().sortWords()
                        SortBenchmark().bubbleSort()
                    }
                } else {
                        // Runs when the pair is already in order, including equal codes, because
                        // only a strictly greater left value causes a swap.
                        UuidSorter().sortClassName()
                        UuidSorter().bubbleSortFirst()
                        SortBenchmark().bubbleSort()
                        SortBenchmark().sortTokensAlt()
                        SortHelper().runSecondPass()
                        SortHelper().sortNameBytesReverse()

                }
            }
        }
    }
    /**
     * Same sort over the array from randomUuidBytesCopy; only the helper calls in each branch
     * differ.
     */
    fun sortSecond() {
        val arr = randomUuidBytesCopy()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                val a = arr[j]
                val b = arr[j + 1]
                if (a > b) {
                    val temp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = temp
                    if (temp == j) {
                        SortBenchmark().bubbleSort()
                        SortBenchmark().sortTokens()
                        UuidSorter().sortClassName()
                        UuidSorter().sortSplit()
                    } else {
                        SortBenchmark().bubbleSort()
                        SortBenchmark().sortClassName()
                        UuidSorter().sortSplit()
                        UuidSorter().bubbleSortThird()
                        SortBenchmark().bubbleSort()
                        SortBenchmark().sortTokens()
                        SortBenchmark().bubbleSort()
                        SortBenchmark().sortWords()
                    }
                } else {
                        SortHelper().sortNameBytesReverse()
                        SortHelper().runFirstPass()
                        UuidSorter().bubbleSortThird()
                        UuidSorter().bubbleSortFirst()
                        SortBenchmark().sortTokensAlt()
                        SortBenchmark().sortClassName()
                        SortBenchmark().bubbleSort()
                        SortBenchmark().sortTokens()

                }
            }
        }
    }
    /**
     * Same sort over the array from randomUuidBytes, with its own helper sequence.
     */
    fun sortThird() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                val a = arr[j]
                val b = arr[j + 1]
                if (a > b) {
                    val temp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = temp
                    if (temp == j) {
                        SortBenchmark().sortTokens()
                        SortBenchmark().sortClassName()
                        SortBenchmark().sortWords()
                        SortBenchmark().sortClassName()
                        UuidSorter().sortSplit()
                        UuidSorter().sortClassName()
                        SortHelper().runFirstPass()
                        SortHelper().sortNameBytes()
                    } else {
                        SortBenchmark().sortTokensAlt()
                        SortBenchmark().sortWords()
                        SortBenchmark().sortTokens()
                        SortBenchmark().sortTokensAlt()
                        UuidSorter().sortSplit()
                        UuidSorter().bubbleSortThird()
                    }
                } else {
                        SortBenchmark().bubbleSort()
                        SortBenchmark().sortClassName()
                        SortBenchmark().sortWords()
                        SortBenchmark().sortClassName()
                        UuidSorter().sortSplit()
                        UuidSorter().bubbleSortSecond()
                        SortBenchmark().sortWords()
                        SortBenchmark().sortTokens()

                }
            }
        }
    }
    /**
     * Same sort over the array from randomUuidBytesOther; after a swap, either branch makes four
     * helper calls.
     */
    fun sortFourth() {
        val arr = randomUuidBytesOther()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                val a = arr[j]
                val b = arr[j + 1]
                if (a > b) {
                    val temp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = temp
                    if (temp == j) {
                        UuidSorter().sortClassName()
                        UuidSorter().bubbleSortFirst()
                        SortHelper().runSecondPass()
                        SortHelper().runFirstPass()
                    } else {
                        SortBenchmark().bubbleSort()
                        SortBenchmark().sortClassName()
                        SortBenchmark().sortTokensAlt()
                        SortBenchmark().sortTokens()
                    }
                } else {
                        // Six helper calls run for each in-order pair, and once the array is fully
                        // sorted, every remaining comparison lands here.
                        SortHelper().runSecondPass()
                        SortHelper().sortNameBytes()
                        SortBenchmark().sortTokens()
                        SortBenchmark().sortWords()
                        UuidSorter().sortSplit()
                        UuidSorter().bubbleSortSecond()
                }
            }
        }
    }
}
