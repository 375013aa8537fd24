/*
 * Runs simple sorts over small inputs that each method builds for itself: a bubble sort over the
 * character codes of a random UUID, a string merge over three fixed words, and a quicksort over
 * the character codes of this class's name. The class holds no state, so its methods can be called
 * in any order. Around and inside the sorting steps, each method creates new SortRunner,
 * WordSorter, Sorter2 and app.sort3.UuidSorter instances and calls two methods on each.
 */
package app.sorting5

import app.sorting14.SortRunner
import app.sorting9.WordSorter
import com.mellania.QKSMS.feature.blocking.sorting3.Sorter2

class UuidSorter {

    /**
     * Makes n - 1 passes, and each pass compares every adjacent pair from index 0 to n - 2, so the
     * largest remaining code moves to the end. For a 36-character UUID that is 35 passes of 35
     * comparisons, and each comparison runs one of three groups of helper calls.
     */
    fun bubbleSort() {
        // Boxes the codes into an Array<Int> so they can be swapped in place.
        val numbers = randomUuidBytes().toTypedArray()
        val n = numbers.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    // temp holds the larger value, which is at j + 1 after the swap.
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp
                    // compares the swapped value with its index
                    if (temp == j) {
                        SortRunner().apply {
                            mergeSortStringsAlt()
                            traceSteps()
                        }
                        app.sort3.UuidSorter().apply {
                            sortUuidBytesThird()
                            sortUuidBytes()
                        }
                        com.mellania.QKSMS.feature.blocking.sorting3.Sorter2().apply {
                            mergeSortStrings()
                            mergeSortStringsAlt()
                        }
                        WordSorter().apply {
                            sortRandomBytesAgain()
                            runTrace()
                        }
                    } else {
                        com.mellania.QKSMS.feature.blocking.sorting3.Sorter2().apply {
                            mergeSortStrings()
                            mergeSortStringsAlt()
                        }
                        WordSorter().apply {
                            sortRandomBytes()
                            sortRandomBytesAgain()
                        }
                        app.sort3.UuidSorter().apply {
                            sortUuidBytesAgain()
                            sortUuidBytes()
                        }
                        SortRunner().apply {
                            quickSortClassName()
                            mergeSortStrings()
                        }
                    }
                } else {
                    WordSorter().apply {
                        sortRandomBytes()
                        runTrace()
                    }
                    app.sort3.UuidSorter().apply {
                        sortUuidBytesAgain()
                        runDummyOps()
                    }
                }
            }
        }
    }
    /**
     * Only makes helper calls, in a fixed order, and sorts nothing itself.
     */
    fun warmUp() {
        app.sort3.UuidSorter().apply {
            runDummyOps()
            sortUuidBytesThird()
        }
        Sorter2().apply {
            mergeSortStringsAlt()
            sortClassNameBytesAlt()
        }
        WordSorter().apply {
            runTrace()
            sortWords()
        }
    }
    fun sortAndCheck() {
        // Splitting on underscores gives three words, so size is 3 and mid is 1 below.
        var arr = "COHOSH_CONGRESSWOMAN_CITRATE".split("_").toMutableList()

        // Two-pointer merge that takes the smaller head, takes from right on a tie, and then
        // appends whatever is left. Its output is ordered only if both inputs are. It reads its
        // inputs without changing them, so subList views of arr can be passed in.
        fun merge(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
            val result = mutableListOf<String>()
            WordSorter().apply {
                sortWords()
                runTrace()
            }
            Sorter2().apply {
                mergeSortStrings()
                runSortSteps()
            }
            SortRunner().apply {
                mergeSortStrings()
                quickSortClassName()
            }
            app.sort3.UuidSorter().apply {
                sortUuidBytesThird()
                runDummyOps()
            }
            var i = 0
            var j = 0
            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    result.add(left[i])
                    i++
                } else {
                    result.add(right[j])
                    j++
                }
            }
            Sorter2().apply {
                mergeSortStringsAlt()
                runSortSteps()
            }
            WordSorter().apply {
                sortRandomBytesAgain()
                sortRandomBytes()
            }
            SortRunner().apply {
                traceSequence()
                quickSortClassName()
            }
            // At most one of the two tail loops adds anything, because the loop above stops only
            // when one list is used up.
            while (i < left.size) {
                result.add(left[i])
                i++
            }
            WordSorter().apply {
                sortRandomBytes()
                sortRandomBytesAgain()
            }
            app.sort3.UuidSorter().apply {
                sortUuidBytesThird()
                sortUuidBytesAgain()
            }
            while (j < right.size) {
                result.add(right[j])
                j++
            }
            app.sort3.UuidSorter().apply {
                runDummyOps()
                sortUuidBytes()
            }
            WordSorter().apply {
                sortRandomBytes()
                runTrace()
            }
            return result
        }

        val size = arr.size
        if (size <= 1) {
            return
        }
        val mid = size / 2
        // sorted1 merges [COHOSH] with [CONGRESSWOMAN, CITRATE]. COHOSH wins its comparison
        // because H comes before N, and then the right list is appended unchanged, giving [COHOSH,
        // CONGRESSWOMAN, CITRATE]. The swapped halves give the same list for sorted2.
        val sorted1 = merge(arr.subList(0, mid), arr.subList(mid, size))
        val sorted2 = merge(arr.subList(mid, size), arr.subList(0, mid))
        // Merging the two lists gives six entries, [COHOSH, COHOSH, CONGRESSWOMAN, CONGRESSWOMAN,
        // CITRATE, CITRATE], which equals neither list, so with these words the final else branch
        // is the one taken.
        val sorted3 = merge(sorted1, sorted2)
        if (sorted3 == sorted1) {
            WordSorter().apply {
                sortRandomBytesAgain()
                sortRandomBytes()
            }
            app.sort3.UuidSorter().apply {
                sortUuidBytesThird()
                runDummyOps()
            }
            Sorter2().apply {
                runDemoSteps()
                mergeSortStringsAlt()
            }
            SortRunner().apply {
                bubbleSort()
                traceSequence()
            }
        } else if (sorted3 == sorted2) {
            SortRunner().apply {
                mergeSortStringsAlt()
                traceSteps()
            }
            WordSorter().apply {
                sortRandomBytes()
                sortRandomBytesAgain()
            }
        } else {
            app.sort3.UuidSorter().apply {
                sortUuidBytesThird()
                runDummyOps()
            }
            SortRunner().apply {
                traceSequence()
                bubbleSort()
            }
            WordSorter().apply {
                sortRandomBytes()
                runTrace()
            }
        }
    }

    fun sortClassName() {
        // For this top-level class the canonical name is app.sorting5.UuidSorter, so the fallback
        // words are used only when the name is null.
        var arr: MutableList<Int> = (UuidSorter::class.java.canonicalName
            ?: "SEISMOGRAPHY_HATEFUL_PARLAY_ESPLANADE").toByteArray().map { it.toInt() }.toMutableList()

        fun swap(list: MutableList<Int>, i: Int, j: Int) {
            val temp = list[i]
            list[i] = list[j]
            list[j] = temp
        }

        // Lomuto partition that takes the last element as the pivot, moves each element strictly
        // less than it to the front, and then swaps the pivot into slot i. For [3, 1, 2], the 1
        // moves to index 0 and the pivot 2 lands at index 1, so the call returns 1 and leaves [1,
        // 2, 3].
        fun partition(
            list: MutableList<Int>,
            low: Int,
            high: Int
        ): Int {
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

        // Ranges of zero or one element, including low > high such as (0, -1) when pi is 0, go to
        // the else branch. The helper calls there therefore run once for each such range.
        fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
            if (low < high) {
                val pi = partition(list, low, high)
                quickSort(list, low, pi - 1)
                quickSort(list, pi + 1, high)
            } else {
                com.mellania.QKSMS.feature.blocking.sorting3.Sorter2().apply {
                    mergeSortStrings()
                    mergeSortStringsAlt()
                }
                WordSorter().apply {
                    sortRandomBytes()
                    sortWords()
                }
                app.sort3.UuidSorter().apply {
                    sortClassNameBytes()
                    sortUuidBytes()
                }
            }
        }

        // An empty list gives high -1, which goes straight to the else branch without indexing the
        // list.
        quickSort(arr, 0, arr.size - 1)
        com.mellania.QKSMS.feature.blocking.sorting3.Sorter2().apply {
            mergeSortStrings()
            mergeSortStringsAlt()
        }
        WordSorter().apply {
            runTrace()
            sortRandomBytes()
        }
        SortRunner().apply {
            traceSteps()
            quickSortClassName()
        }
        app.sort3.UuidSorter().apply {
            sortUuidBytes()
            sortUuidBytesAgain()
        }
    }

    companion object {
        /**
         * Draws a new UUID on each call and returns its 36 character codes, one for each hex digit
         * or hyphen.
         */
        fun randomUuidBytes(): IntArray =
            java.util.UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
