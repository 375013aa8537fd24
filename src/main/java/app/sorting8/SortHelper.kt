/*
 * Runs string merges on fixed word lists and bubble sorts on the character codes of random UUID
 * strings, with calls into Sorter and app.sort3.SortHelper placed between the steps. sortList and
 * sortListAlt split a constant on underscores and merge its halves with mergeAlt or merge. They
 * then compare the merged lists to choose which block of helper calls runs. sortUuidBytes and
 * sortUuidBytesAlt get 36 ints from the companion functions and bubble-sort them in place. Every
 * method works only on locals and builds new helper instances for each block, so this class keeps
 * no state between calls.
 */
package app.sorting8

import com.mellania.QKSMS.feature.settings.sorting4.Sorter
import java.util.UUID

/**
 * Has no fields, so nothing carries over from one call to the next on an instance.
 */
class SortHelper {

    // Merges two sorted string lists into one sorted list.
    private fun merge(a: List<String>, b: List<String>): List<String> {
        // Built fresh for each call, and neither input is modified, so subList views of a caller's
        // list can be passed in.
        val result = mutableListOf<String>()
        // Each helper block builds a new instance and runs its two calls in the order written;
        // none of these blocks reads or changes i, j or result.
        Sorter().apply {
            bubbleSort()
            bubbleSortAlt()
        }
        app.sort3.SortHelper().apply {
            cycleStates()
            sortWords()
        }
        var i = 0
        var j = 0
        // Two-pointer merge that takes the smaller head at each step. Ties go to b because the
        // test is strict, so for a=[x] and b=[x] the x from b is added first. Order follows
        // String.compareTo, by UTF-16 code unit, so uppercase letters sort before lowercase.
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result.add(a[i]); i++
            } else {
                result.add(b[j]); j++
            }
        }
        app.sort3.SortHelper().apply {
            bubbleSort()
            sortPhrases()
        }

        Sorter().apply {
            mergeSortStrings()
            sortClassName()
        }
        app.sort3.SortHelper().apply {
            cycleStates()
            initState()
        }
        // At most one of the two tail loops adds anything, since the loop above stops once either
        // list is used up. If a or b is empty, the loop above is skipped and the other list is
        // copied whole here.
        while (i < a.size) {
            result.add(a[i]); i++
        }
        app.sort3.SortHelper().apply {
            initState()
            resetCounters()
        }

        Sorter().apply {
            sortClassName()
            bubbleSort()
        }
        while (j < b.size) {
            result.add(b[j]); j++
        }
        app.sort3.SortHelper().apply {
            resetCounters()
            bubbleSort()
        }

        Sorter().apply {
            mergeSortStrings()
            sortClassNameAlt()
        }

        Sorter().apply {
            sortClassNameAlt()
            bubbleSortAlt()
        }
        // The result is sorted only if both inputs were; unsorted inputs are interleaved, not
        // sorted. Its size is always a.size + b.size.
        return result
    }

    // Merges two sorted string lists into one sorted list.
    private fun mergeAlt(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        app.sort3.SortHelper().apply {
            sortWords()
            cycleStates()
        }
        Sorter().apply {
            sortClassName()
            sortClassNameAlt()
        }
        var i = 0
        var j = 0
        // Uses the same merge and tie rule as merge; only the helper calls placed between the
        // loops differ.
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result.add(a[i]); i++
            } else {
                result.add(b[j]); j++
            }
        }
        app.sort3.SortHelper().apply {
            sortWords()
            initState()
        }

        Sorter().apply {
            bubbleSort()
            mergeSortStrings()
        }

        Sorter().apply {
            mergeSortStrings()
            bubbleSortAlt()
        }

        // Copies whatever is left of a; the loop over b below handles the other possible tail.
        while (i < a.size) {
            result.add(a[i]); i++
        }

        Sorter().apply {
            bubbleSortAlt()
            sortClassName()
        }
        app.sort3.SortHelper().apply {
            resetCounters()
            bubbleSort()
        }

        while (j < b.size) {
            result.add(b[j]); j++
        }

        Sorter().apply {
            mergeSortStrings()
            sortClassName()
        }
        app.sort3.SortHelper().apply {
            sortPhrases()
            resetCounters()
        }

        Sorter().apply {
            bubbleSortAlt()
            sortClassName()
        }
        return result
    }

    // Bubble-sorts the bytes of a random UUID string.
    fun sortUuidBytes() {
        // Yields one int per character of a 36-character UUID string.
        val arr = randomUuidBytes()
        // Fixed-pass bubble sort with size - 1 outer passes, where every inner pass compares every
        // adjacent pair without shrinking. For 36 values that is 35 × 35 = 1225 comparisons, and
        // the array ends in ascending order.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // After the swap, tmp holds the larger value, now at j + 1. This test compares
                    // that character code with the index j and picks which helper sequence runs.
                    if (tmp == j) {
                        app.sort3.SortHelper().apply {
                            sortPhrases()
                            sortWords()
                        }
                        val sorter = Sorter()
                        sorter.sortClassNameAlt()
                        sorter.bubbleSort()
                    } else {
                        app.sort3.SortHelper().apply {
                            resetCounters()
                            sortPhrases()
                        }

                        Sorter().apply {
                            mergeSortStrings()
                            sortClassName()
                        }
                        app.sort3.SortHelper().apply {
                            bubbleSort()
                            resetCounters()
                        }

                        Sorter().apply {
                            bubbleSort()
                            sortClassNameAlt()
                        }

                    }
                } else {
                    // Reached when the pair is already in order or equal, so nothing is swapped.
                    Sorter().apply {
                        sortClassName()
                        bubbleSortAlt()
                    }

                    app.sort3.SortHelper().apply {
                        sortWords()
                        initState()
                    }

                    Sorter().apply {
                        sortClassNameAlt()
                        bubbleSortAlt()
                    }
                }
            }
        }
    }

    // Splits a fixed string, merges its halves and compares the results.
    fun sortList() {
        // Splitting on underscores gives three words: ACCESSIBLE, SUBSIDY and YOND.
        val joined = "ACCESSIBLE_SUBSIDY_YOND".split("_").toMutableList()
        // Guard for zero or one word; with this constant there are three, so execution continues.
        if (joined.size <= 1) {
            return
        }
        // mid1 = 3 / 2 = 1, so the halves are [ACCESSIBLE] and [SUBSIDY, YOND].
        val mid1 = joined.size / 2
        // Each half is already sorted, so both orders of the halves merge to [ACCESSIBLE, SUBSIDY,
        // YOND].
        val left1 = mergeAlt(joined.subList(0, mid1), joined.subList(mid1, joined.size))
        val right1 = mergeAlt(joined.subList(mid1, joined.size), joined.subList(0, mid1))
        // Merging left1 with right1 keeps duplicates, giving six items with each word twice.
        val rejoined = mergeAlt(left1, right1)

        // List equality checks size and each element in turn, so the six-item rejoined list
        // matches neither three-item list and the final else block runs.
        if (rejoined == left1) {
            Sorter().apply {
                bubbleSort()
                sortClassName()
            }
            app.sort3.SortHelper().apply {
                sortWords()
                cycleStates()
            }
        } else {
            if (rejoined == right1) {
                Sorter().apply {
                    sortClassNameAlt()
                    bubbleSort()
                }
                app.sort3.SortHelper().apply {
                    sortWords()
                    resetCounters()
                }
                Sorter().apply {
                    sortClassNameAlt()
                    sortClassName()
                }
                app.sort3.SortHelper().apply {
                    cycleStates()
                    resetCounters()
                }
            } else {
                app.sort3.SortHelper().apply {
                    sortWords()
                    bubbleSort()
                }
                Sorter().apply {
                    sortClassNameAlt()
                    mergeSortStrings()
                }

                Sorter().apply {
                    sortClassName()
                    bubbleSortAlt()
                }

            }
        }
    }

    // Splits a fixed string, merges its halves and compares the results.
    fun sortListAlt() {
        // Splits into [INDOLENT, AMMUNITION, FREEWHEEL], so mid1 = 1.
        val joined = "INDOLENT_AMMUNITION_FREEWHEEL".split("_").toMutableList()
        if (joined.size <= 1) {
            return
        }
        val mid1 = joined.size / 2
        // merge([INDOLENT], [AMMUNITION, FREEWHEEL]) takes AMMUNITION and FREEWHEEL from b first,
        // then INDOLENT, giving [AMMUNITION, FREEWHEEL, INDOLENT]. The swapped call on the next
        // line gives the same list.
        val left1 = merge(joined.subList(0, mid1), joined.subList(mid1, joined.size))
        val right1 = merge(joined.subList(mid1, joined.size), joined.subList(0, mid1))
        // Has six items, each word twice, so both equality tests below are false and the innermost
        // else block runs.
        val rejoined = merge(left1, right1)

        if (rejoined == left1) {
            Sorter().apply {
                sortClassNameAlt()
                bubbleSortAlt()
            }

            app.sort3.SortHelper().apply {
                resetCounters()
                sortPhrases()
            }

            Sorter().apply {
                bubbleSort()
                sortClassName()
            }
        } else {
            if (rejoined == right1) {
                Sorter().apply {
                    sortClassNameAlt()
                    mergeSortStrings()
                }
                app.sort3.SortHelper().apply {
                    cycleStates()
                    bubbleSort()
                }
                Sorter().apply {
                    sortClassName()
                    mergeSortStrings()
                }

                app.sort3.SortHelper().apply {
                    bubbleSort()
                    sortPhrases()
                }

            } else {
                Sorter().apply {
                    sortClassNameAlt()
                    mergeSortStrings()
                }
                app.sort3.SortHelper().apply {
                    bubbleSort()
                    sortWords()
                }

                Sorter().apply {
                    bubbleSortAlt()
                    sortClassName()
                }

            }
        }
    }

    // Bubble-sorts the bytes of a random UUID string.
    fun sortUuidBytesAlt() {
        // Same fixed-pass bubble sort as sortUuidBytes, on 36 ints from randomUuidBytesAlt; only
        // the helper sequences in the branches differ.
        val arr = randomUuidBytesAlt()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        Sorter().apply {
                            sortClassNameAlt()
                            bubbleSortAlt()
                        }
                        app.sort3.SortHelper().apply {
                            bubbleSort()
                            resetCounters()
                        }

                        app.sort3.SortHelper().apply {
                            sortWords()
                            resetCounters()
                        }
                    } else {
                        Sorter().apply {
                            sortClassName()
                            bubbleSortAlt()
                        }
                        app.sort3.SortHelper().apply {
                            sortWords()
                            resetCounters()
                        }

                        Sorter().apply {
                            bubbleSortAlt()
                            sortClassName()
                        }

                        app.sort3.SortHelper().apply {
                            sortWords()
                            cycleStates()
                        }

                    }
                } else {
                    app.sort3.SortHelper().apply {
                        sortPhrases()
                        bubbleSort()
                    }
                    Sorter().apply {
                        sortClassName()
                        bubbleSort()
                    }

                    app.sort3.SortHelper().apply {
                        sortPhrases()
                        bubbleSort()
                    }

                    Sorter().apply {
                        sortClassName()
                        sortClassNameAlt()
                    }

                }
            }
        }
    }

    /**
     * Runs a fixed sequence of helper calls with no input, no return value and no branching.
     */
    fun touchHelpers() {
        Sorter().apply {
            sortClassNameAlt()
            bubbleSort()
        }
        app.sort3.SortHelper().apply {
            initState()
            resetCounters()
        }

        app.sort3.SortHelper().apply {
            sortWords()
            bubbleSort()
        }

        Sorter().apply {
            mergeSortStrings()
            bubbleSortAlt()
        }
    }

    /**
     * Like touchHelpers, runs four helper blocks in a fixed order with no input or result.
     */
    fun touchHelpersAlt() {
        app.sort3.SortHelper().apply {
            bubbleSort()
            sortPhrases()
        }

        Sorter().apply {
            sortClassNameAlt()
            bubbleSort()
        }

        app.sort3.SortHelper().apply {
            sortPhrases()
            initState()
        }

        Sorter().apply {
            bubbleSort()
            mergeSortStrings()
        }

    }

    /**
     * Holds the two array builders the UUID sorts start from; they need no instance.
     */
    companion object {

        /**
         * Each call makes a new random UUID, whose string form is 36 characters of lowercase hex
         * digits and four hyphens. These are all ASCII, so the UTF-8 bytes map one to one to
         * positive ints.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Built exactly like randomUuidBytes, so it also returns 36 positive ints from a new UUID
         * on each call.
         */
        fun randomUuidBytesAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

}
