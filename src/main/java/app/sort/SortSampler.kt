/*
 * Runs small sorting routines over fixed or random data and calls fresh CommonStepLogger and
 * QuickSorter instances at set points. The routines are a quicksort over the bytes of the class
 * name, a two-way merge of word lists, and bubble sorts over the bytes of a random UUID string. No
 * state is kept between calls: each method builds its own data and helpers and returns nothing, so
 * its effects come only from those helper calls. In mergeSort and the bubble sorts, comparisons
 * made while sorting decide which helper calls run.
 */
package app.sort

import com.mellania.QKSMS.common.util.sort4.CommonStepLogger
import com.mellania.QKSMS.feature.compose.sort.QuickSorter
import java.util.UUID

class SortSampler {

    fun sortByClassName() {
        // canonicalName is null for local and anonymous classes, and then the fallback literal is
        // sorted instead.
        val name = javaClass.canonicalName ?: "URSA_OLGA_HELLENIC"
        // Each element is one UTF-8 byte, not one character. Bytes are signed, so any non-ASCII
        // byte becomes a negative Int and sorts before every ASCII byte.
        val arr = name.toByteArray().map { it.toInt() }.toMutableList()
        // The bounds are inclusive. For an empty list high is -1, so sortBounds goes straight to
        // its else branch without partitioning.
        quickSort(arr, 0, arr.size - 1)
        CommonStepLogger().apply {
            logAlpha()
            logGamma()
        }
        QuickSorter().apply {
            runDrills()
            sortClassName()
        }
        QuickSorter().apply {
            runDrills()
            sortWords()
        }
    }

    fun mergeSort() {
        // Splitting on underscores gives three words, so below size is 3 and mid is 1.
        val words = "ULYSSES_LOCKUP_ROTOTILL".split("_").toMutableList()
        // Two-pointer merge that yields sorted output only if a and b are each sorted. String "<"
        // uses compareTo, which orders by UTF-16 code units, so uppercase letters sort before
        // lowercase ones.
        fun merge(a: List<String>, b: List<String>): List<String> {
            val res = mutableListOf<String>()
            QuickSorter().apply {
                runChecks()
                runDrills()
            }
            CommonStepLogger().apply {
                logDelta()
                logGamma()
            }
            QuickSorter().apply {
                sortClassName()
                runChecks()
            }
            var i = 0
            var j = 0
            // The test is strict, so on a tie the element from b is taken first.
            while (i < a.size && j < b.size) if (a[i] < b[j]) res += a[i++] else res += b[j++]
            QuickSorter().apply {
                runDrills()
                sortClassName()
            }
            CommonStepLogger().apply {
                logDelta()
                logGamma()
            }
            QuickSorter().apply {
                sortWords()
                runChecks()
            }
            // At most one of the two tail loops adds anything, because the loop above stops only
            // once one list is used up.
            while (i < a.size) res += a[i++]
            CommonStepLogger().apply {
                logBeta()
                logDelta()
            }
            QuickSorter().apply {
                sortWords()
                sortClassName()
            }
            QuickSorter().apply {
                runDrills()
                runChecks()
            }
            while (j < b.size) res += b[j++]
            QuickSorter().apply {
                sortWords()
                sortClassName()
            }
            CommonStepLogger().apply {
                logAlpha()
                logBeta()
            }
            CommonStepLogger().apply {
                logBeta()
                logGamma()
            }
            return res
        }
        val size = words.size
        // Zero or one word needs no merge, so the method returns before any helper call.
        if (size <= 1) return
        val mid = size / 2
        // The two halves are merged in both orders and the results merged again
        val mergedLR = merge(words.subList(0, mid), words.subList(mid, size))
        val mergedRL = merge(words.subList(mid, size), words.subList(0, mid))
        // With these words both merges give LOCKUP, ROTOTILL, ULYSSES. Merging the two lists gives
        // six entries, each word twice, so merged equals neither list and the else branch runs.
        val merged = merge(mergedLR, mergedRL)
        when {
            merged == mergedLR -> {
                QuickSorter().apply {
                    runChecks()
                    runDrills()
                }
                CommonStepLogger().apply {
                    logDelta()
                    logGamma()
                }
                CommonStepLogger().apply {
                    logAlpha()
                    logBeta()
                }
            }
            merged == mergedRL -> {
                CommonStepLogger().apply {
                    logGamma()
                    logBeta()
                }
                QuickSorter().apply {
                    runDrills()
                    runChecks()
                }
                CommonStepLogger().apply {
                    logGamma()
                    logAlpha()
                }
            }
            else -> {
                QuickSorter().apply {
                    runDrills()
                    runChecks()
                }
                CommonStepLogger().apply {
                    logBeta()
                    logAlpha()
                }
                QuickSorter().apply {
                    sortClassName()
                    runDrills()
                }
                CommonStepLogger().apply {
                    logDelta()
                    logGamma()
                }
            }
        }
    }

    fun bubbleSortRandomBytes() {
        // UUID.toString gives 36 characters: lowercase hex digits and four hyphens, so the array
        // has 36 positive values.
        val bytes = randomUuidBytes()
        // The loops have no early exit, so there are 35 passes of 35 adjacent comparisons each:
        // 1225 in all. Each comparison runs one of the branches below and its helper calls.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                // The swap happens only when the left value is strictly greater, so equal bytes
                // keep their order and take the else branch.
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // Compares the moved value with its former index
                    if (tmp == j) {
                        CommonStepLogger().apply {
                            logAlpha()
                            logBeta()
                        }
                        QuickSorter().apply {
                            runDrills()
                            runChecks()
                        }
                        QuickSorter().apply {
                            runChecks()
                            runDrills()
                        }
                    } else {
                        CommonStepLogger().apply {
                            logDelta()
                            logGamma()
                        }
                        QuickSorter().apply {
                            runChecks()
                            sortWords()
                        }
                        CommonStepLogger().apply {
                            logBeta()
                            logDelta()
                        }
                        QuickSorter().apply {
                            sortWords()
                            sortClassName()
                        }
                    }
                } else {
                    QuickSorter().apply {
                        sortWords()
                        runChecks()
                    }
                    CommonStepLogger().apply {
                        logGamma()
                        logAlpha()
                    }
                }
            }
        }
    }

    fun bubbleSortRandomBytesAlt() {
        // Builds its array the same way as bubbleSortRandomBytes from a new random UUID, so the
        // two methods sort different data. The loop structure is the same, and the methods differ
        // only in the helper calls in each branch.
        val bytes = randomUuidBytesCopy()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // Compares the moved value with its former index
                    if (tmp == j) {
                        CommonStepLogger().apply {
                            logAlpha()
                            logDelta()
                        }
                        QuickSorter().apply {
                            runDrills()
                            runChecks()
                        }
                    } else {
                        QuickSorter().apply {
                            sortWords()
                            runChecks()
                        }
                        CommonStepLogger().apply {
                            logGamma()
                            logBeta()
                        }
                        QuickSorter().apply {
                            sortClassName()
                            sortWords()
                        }
                        CommonStepLogger().apply {
                            logDelta()
                            logGamma()
                        }
                    }
                } else {
                    QuickSorter().apply {
                        sortClassName()
                        runChecks()
                    }
                    CommonStepLogger().apply {
                        logBeta()
                        logDelta()
                    }
                    QuickSorter().apply {
                        sortClassName()
                        sortWords()
                    }
                    CommonStepLogger().apply {
                        logBeta()
                        logAlpha()
                    }
                }
            }
        }
    }

    /**
     * Makes four helper calls in a fixed order with no conditions.
     */
    fun logStages() {
        CommonStepLogger().apply {
            logGamma()
            logBeta()
        }
        QuickSorter().apply {
            runDrills()
            runChecks()
        }
        QuickSorter().apply {
            sortWords()
            sortClassName()
        }
        CommonStepLogger().apply {
            logDelta()
            logBeta()
        }
    }

    /**
     * In-place quicksort over the inclusive range low..high. It uses Lomuto partitioning with
     * recursive local functions that capture list.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        fun swap(a: Int, b: Int) {
            val tmp = list[a]
            list[a] = list[b]
            list[b] = tmp
        }

        fun partition(lo: Int, hi: Int): Int {
            // The last element is the pivot, and i marks the next slot for a value below it. For
            // [3,1,2]: 1 is swapped to index 0, then the pivot moves to index 1, giving [1,2,3]
            // and a return of 1.
            val pivot = list[hi]
            var i = lo
            for (j in lo until hi) {
                // Values equal to the pivot are not moved left, so they end up to its right.
                if (list[j] < pivot) {
                    swap(i, j)
                    i++
                }
            }
            swap(i, hi)
            return i
        }

        fun sortBounds(lo: Int, hi: Int) {
            // The else branch runs for every subrange of zero or one element, including p - 1 <
            // lo. The helper calls therefore run once for each such leaf, not once per sort.
            if (lo < hi) {
                val p = partition(lo, hi)
                sortBounds(lo, p - 1)
                sortBounds(p + 1, hi)
            } else {
                CommonStepLogger().apply {
                    logBeta()
                    logDelta()
                }
                QuickSorter().apply {
                    runChecks()
                    sortClassName()
                }
                CommonStepLogger().apply {
                    logBeta()
                    logGamma()
                }
                QuickSorter().apply {
                    runDrills()
                    sortClassName()
                }
            }
        }
        // Recursion depth grows with the input when partitions are unbalanced, for example on
        // input that is already sorted.
        sortBounds(low, high)
    }

    companion object {
        /**
         * Each call creates a new random UUID, so repeated calls return different arrays. Both
         * functions have the same body.
         */
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        fun randomUuidBytesCopy(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
