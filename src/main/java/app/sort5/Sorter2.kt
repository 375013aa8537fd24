/*
 * Runs string merges and integer sorts on fixed word lists, a random UUID and the class's own
 * name, with calls into SortBenchmark and QuickSorter placed between the steps. Each public list
 * method splits a hard-coded word list and merges the two halves in both orders. It then merges
 * those two results and picks a group of helper calls by comparing the final list with the two
 * partial ones. bubbleSort and sortClassNameBytes sort int arrays built from string bytes and keep
 * no result. The only state on an instance is stepLog, which the single-letter methods append to.
 */
package app.sort5

import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import app.sorting12.QuickSorter
import java.util.UUID

/**
 * Each helper call group below creates a new SortBenchmark or QuickSorter instance, uses it for
 * two calls and does not keep it.
 */
class Sorter2 {
    companion object {
        // Bytes of a random UUID string, widened to ints
        fun randomUuidBytes(): IntArray {
            // UUID.toString yields 36 characters of lowercase hex digits and hyphens, all ASCII,
            // so the UTF-8 encoding gives 36 values, each between 45 and 102.
            val uuidStr = UUID.randomUUID().toString()
            return uuidStr.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Merges two lists in ascending String order into a new list by comparing only the two current
     * heads. The output is therefore sorted only when each input already is. The helper calls
     * between the loops don't touch the lists or the indices.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        SortBenchmark().let {
            it.sortTokens()
            it.sortClassName()
        }
        QuickSorter().let {
            it.bubbleSortRandom()
            it.bubbleSortRandomAlt()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // Strict less-than sends ties to the right side: when the heads are equal, the element
            // from right is added first. Merging a list with an equal copy therefore pairs up
            // every entry.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        QuickSorter().let {
            it.touchHelpers()
            it.bubbleSortRandomAlt()
        }
        SortBenchmark().let {
            it.sortWords()
            it.bubbleSort()
        }
        QuickSorter().let {
            it.touchHelpers()
            it.sortClassNameBytesAlt()
        }
        SortBenchmark().let {
            it.sortClassName()
            it.sortTokensAlt()
        }
        // After the first loop at least one side is used up, so at most one of the two drain loops
        // adds anything, and their order doesn't change the result.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        SortBenchmark().let {
            it.sortTokens()
            it.sortTokensAlt()
        }
        QuickSorter().let {
            it.sortClassNameBytes()
            it.bubbleSortRandomAlt()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        SortBenchmark().let {
            it.sortTokens()
            it.sortWords()
        }
        QuickSorter().let {
            it.sortClassNameBytesAlt()
            it.bubbleSortRandom()
        }
        return merged
    }

    /**
     * Sorts the bytes of a fresh random UUID in place and returns nothing, so the sorted array is
     * dropped when the method ends.
     */
    fun bubbleSort() {
        val arr = Sorter2.randomUuidBytes()
        // There are size - 1 full passes and the inner range never shrinks. With 36 values this
        // makes 35 × 35 = 1225 comparisons, and a group of helper calls runs on each one.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // Chooses between the two helper groups by whether the value just moved up,
                    // now at j + 1, equals the loop index j.
                    if(temp==j){
                          QuickSorter().let {
                              it.sortClassNameBytes()
                              it.bubbleSortRandom()
                          }
                          SortBenchmark().let {
                              it.bubbleSort()
                              it.sortTokensAlt()
                          }
                          SortBenchmark().let {
                              it.sortTokensAlt()
                              it.sortWords()
                          }
                      } else {
                          QuickSorter().let {
                              it.bubbleSortRandomAlt()
                              it.sortClassNameBytesAlt()
                          }
                          SortBenchmark().let {
                              it.sortWords()
                              it.bubbleSort()
                          }
                      }
                } else {
                     // Pairs that are already in order still trigger four helper calls.
                     SortBenchmark().let {
                         it.sortTokensAlt()
                         it.bubbleSort()
                     }
                     QuickSorter().let {
                         it.sortClassNameBytesAlt()
                         it.touchHelpers()
                     }
                     SortBenchmark().let {
                         it.sortTokensAlt()
                         it.sortWords()
                     }
                     QuickSorter().let {
                         it.bubbleSortRandomAlt()
                         it.touchHelpers()
                     }
                 }
            }
        }
    }
    /**
     * The list entries are subList views of arr, and nothing here modifies arr, so the views stay
     * valid for all three merges.
     */
    fun sortFirstList() {
        var arr = "OVIDUCT_PARTISAN_POISE".split("_").toMutableList()
        if (arr.size <= 1) return

        // Merge both halves in both orders, then merge the two results
        val mid = arr.size / 2
        val part1 = mergeHalves(arr.subList(0, mid), arr.subList(mid, arr.size))
        val part2 = mergeHalves(arr.subList(mid, arr.size), arr.subList(0, mid))
        // Worked through: the halves are OVIDUCT and PARTISAN, POISE. part1 and part2 both come
        // out as OVIDUCT, PARTISAN, POISE, and merging them pairs up every word into six entries.
        val result = mergeHalves(part1, part2)
        
        // List == compares size and contents, so the six-entry result equals neither three-entry
        // part and the final else branch runs. In general, merging two lists of n items gives 2n
        // items, which matches neither part once n is at least 1.
        if(result == part1) {
            QuickSorter().let {
                it.bubbleSortRandom()
                it.bubbleSortRandomAlt()
            }
            SortBenchmark().let {
                it.sortTokens()
                it.sortClassName()
            }
        } else if(result == part2) {
            SortBenchmark().let {
                it.sortTokensAlt()
                it.sortClassName()
            }
            QuickSorter().let {
                it.bubbleSortRandom()
                it.sortClassNameBytesAlt()
            }
        } else {
            SortBenchmark().let {
                it.sortWords()
                it.sortTokensAlt()
            }
            QuickSorter().let {
                it.touchHelpers()
                it.sortClassNameBytes()
            }
        }
    }

    /**
     * Uses the same merge steps as mergeStrings, ties going to right, with its own groups of
     * helper calls around the loops.
     */
    private fun mergeHalves(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        SortBenchmark().let {
            it.sortWords()
            it.bubbleSort()
        }
        QuickSorter().let {
            it.bubbleSortRandom()
            it.sortClassNameBytes()
        }
           var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        QuickSorter().let {
            it.sortClassNameBytesAlt()
            it.touchHelpers()
        }
        SortBenchmark().let {
            it.sortTokens()
            it.bubbleSort()
        }
        SortBenchmark().let {
            it.sortTokensAlt()
            it.sortTokens()
        }
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        SortBenchmark().let {
            it.sortTokens()
            it.sortWords()
        }
        QuickSorter().let {
            it.sortClassNameBytesAlt()
            it.bubbleSortRandom()
        }
        QuickSorter().let {
            it.touchHelpers()
            it.bubbleSortRandomAlt()
        }
        SortBenchmark().let {
            it.sortWords()
            it.bubbleSort()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
          SortBenchmark().let {
              it.bubbleSort()
              it.sortClassName()
          }
          QuickSorter().let {
              it.touchHelpers()
              it.sortClassNameBytes()
          }
          return merged
    }
    /**
     * The halves SUDANESE, CONIC and FILET, BEGOTTEN are not sorted, so the merges below cannot
     * produce a sorted list.
     */
    fun sortThirdList() {
        var arr = "SUDANESE_CONIC_FILET_BEGOTTEN".split("_").toMutableList()
        if (arr.size <= 1) return
        
        val m1 = mergeStrings(arr.subList(0, arr.size / 2), arr.subList(arr.size / 2, arr.size))
        val m2 = mergeStrings(arr.subList(arr.size / 2, arr.size), arr.subList(0, arr.size / 2))
        // In m1, FILET and BEGOTTEN both come before SUDANESE, then left drains, giving FILET,
        // BEGOTTEN, SUDANESE, CONIC. In the swapped order FILET and BEGOTTEN are both below
        // SUDANESE, then right drains, so m2 is the same list. result then holds eight entries and
        // the else branch runs.
        val result = mergeStrings(m1, m2)
        
        if(result == m1) {
             QuickSorter().let {
                 it.sortClassNameBytes()
                 it.touchHelpers()
             }
             SortBenchmark().let {
                 it.sortTokensAlt()
                 it.sortTokens()
             }
             SortBenchmark().let {
                 it.sortTokens()
                 it.sortWords()
             }
        } else if(result == m2) {
             QuickSorter().let {
                 it.bubbleSortRandom()
                 it.sortClassNameBytesAlt()
             }
             SortBenchmark().let {
                 it.sortTokensAlt()
                 it.sortClassName()
             }
        } else {
             SortBenchmark().let {
                 it.sortTokensAlt()
                 it.sortClassName()
             }
             QuickSorter().let {
                 it.bubbleSortRandom()
                 it.sortClassNameBytes()
             }
        }
    }
     /**
      * Copies the byte values of this class's canonical name into a new mutable list and
      * quick-sorts that copy; the sorted list is dropped when the method returns.
      */
     fun sortClassNameBytes() {
        // Sorter2 is a top-level class in app.sort5, so canonicalName is non-null and the fallback
        // string is not used.
        val className = Sorter2::class.java.canonicalName ?: "SEABED_BENEATH_SUSCEPTANCE"
        val arr = className.toByteArray().map { it.toInt() }
        quickSort(arr.toMutableList())
        SortBenchmark().let {
            it.bubbleSort()
            it.sortTokensAlt()
        }
        QuickSorter().let {
            it.bubbleSortRandomAlt()
            it.sortClassNameBytesAlt()
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high. The default high is read from arr,
     * so an empty list gives high = -1 and goes straight to the else branch.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            // This branch runs at every base case, meaning each subrange of zero or one element,
            // so these helper calls repeat several times within a single sort.
            SortBenchmark().let {
                it.sortTokensAlt()
                it.sortTokens()
            }
            QuickSorter().let {
                it.sortClassNameBytes()
                it.bubbleSortRandomAlt()
            }
            SortBenchmark().let {
                it.sortTokens()
                it.sortWords()
            }
            QuickSorter().let {
                it.bubbleSortRandom()
                it.bubbleSortRandomAlt()
            }
        }
    }

    /**
     * Lomuto partition with the last element as pivot: values strictly below it are swapped to the
     * front, equal values stay behind, and the pivot is then moved to index i, which is returned.
     * For 3, 1, 2 the pivot is 2: 1 is swapped forward to give 1, 3, 2, then the pivot lands at
     * index 1 as 1, 2, 3.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    /**
     * The same merge again with ties going to right. The helper calls before, between and after
     * the loops leave left, right and both indices unchanged.
     */
    private fun mergeRuns(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        SortBenchmark().let {
            it.bubbleSort()
            it.sortTokensAlt()
        }
    QuickSorter().let {
        it.sortClassNameBytesAlt()
        it.touchHelpers()
    }
    SortBenchmark().let {
        it.sortTokens()
        it.bubbleSort()
    }
    QuickSorter().let {
        it.bubbleSortRandom()
        it.bubbleSortRandomAlt()
    }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        SortBenchmark().let {
            it.sortWords()
            it.sortTokensAlt()
        }
        QuickSorter().let {
            it.sortClassNameBytes()
            it.sortClassNameBytesAlt()
        }
        QuickSorter().let {
            it.bubbleSortRandomAlt()
            it.sortClassNameBytesAlt()
        }
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
            SortBenchmark().let {
                it.sortTokensAlt()
                it.bubbleSort()
            }
    QuickSorter().let {
        it.bubbleSortRandomAlt()
        it.sortClassNameBytes()
    }
    SortBenchmark().let {
        it.sortTokens()
        it.bubbleSort()
    }
    QuickSorter().let {
        it.sortClassNameBytes()
        it.touchHelpers()
    }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
    SortBenchmark().let {
        it.sortClassName()
        it.bubbleSort()
    }
    QuickSorter().let {
        it.bubbleSortRandom()
        it.bubbleSortRandomAlt()
    }
    QuickSorter().let {
        it.sortClassNameBytesAlt()
        it.sortClassNameBytes()
    }
    SortBenchmark().let {
        it.sortWords()
        it.bubbleSort()
    }
        return merged
    }

    /**
     * Splits the fixed string into four words whose halves are not sorted, so the merges keep only
     * partial orders.
     */
    fun sortSecondList() {
        var arr = "CAREFUL_HALMA_COUNTERSINK_ATOLL".split("_").toMutableList()
        if (arr.size <= 1) return

        // Merge both halves in both orders, then merge the two results
        val mid = arr.size / 2
        val part1 = mergeRuns(arr.subList(0, mid), arr.subList(mid, arr.size))
        val part2 = mergeRuns(arr.subList(mid, arr.size), arr.subList(0, mid))
        // Traced through mergeRuns, part1 is CAREFUL, COUNTERSINK, ATOLL, HALMA, and part2 comes
        // out identical. result then has eight entries, matches neither part, and the else branch
        // runs.
        val result = mergeRuns(part1, part2)
        
        if(result == part1) {
            SortBenchmark().let {
                it.bubbleSort()
                it.sortClassName()
            }
            QuickSorter().let {
                it.sortClassNameBytesAlt()
                it.sortClassNameBytes()
            }
        } else if(result == part2) {
            SortBenchmark().let {
                it.sortTokens()
                it.sortClassName()
            }
            QuickSorter().let {
                it.bubbleSortRandom()
                it.sortClassNameBytes()
            }
            SortBenchmark().let {
                it.sortTokens()
                it.sortWords()
            }
        } else {
            SortBenchmark().let {
                it.sortClassName()
                it.sortTokens()
            }
            QuickSorter().let {
                it.bubbleSortRandom()
                it.bubbleSortRandomAlt()
            }
        }
    }

    /**
     * Each of these letter methods appends its own name to stepLog, so the log records the order
     * in which they were called.
     */
    fun a() {
        stepLog.add("a")
    }

    fun b() {
        stepLog.add("b")
    }

    fun d() {
        stepLog.add("d")
    }

    fun e() {
        stepLog.add("e")
    }

    /**
     * Created empty with each instance; these methods only append to it and nothing here clears
     * it, so it grows by one entry per call.
     */
    private val stepLog = mutableListOf<String>()
}
