/*
 * Sorts small fixed inputs in a class that keeps no fields of its own. Between and around those
 * sorts it makes calls on new Sorter2, ListMergeSorter and SortHelper objects. sortClassNameBytes
 * orders the byte values of the class's canonical name through quickSort, which uses partition and
 * swap. sortStrings and sortStringsAlternate split a fixed underscore-separated string into words,
 * halve it, merge the halves in both orders, and merge those two results. They then choose a
 * branch of calls by comparing the final list with the two partial ones. runCounters and
 * runScheduledTasks only make such calls.
 */
package com.mellania.QKSMS.common

import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper

class SortRunner {

  /**
   * Lomuto partition over the inclusive range low..high, using the last element as pivot. It
   * returns the pivot's final index, with smaller values before it and equal or larger values
   * after it. For example, [3, 1, 2] with pivot 2 becomes [1, 3, 2] in the loop and then [1, 2,
   * 3], and the method returns 1.
   */
  private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
    val pivot = list[high]
    var storeIndex = low

    for (currentIndex in low until high) {
      // A strict comparison, so elements equal to the pivot stay on its right side.
      if (list[currentIndex] < pivot) {
        swap(list, storeIndex, currentIndex)
        storeIndex++
      }
    }
    // Moves the pivot from high to storeIndex, just after the last smaller element.
    swap(list, storeIndex, high)
    return storeIndex
  }

  /**
   * Sorts the list in place in ascending order over the inclusive range low..high. The defaults
   * cover the whole list, so an empty list starts with high = -1.
   */
  private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
    if (low < high) {
      val pivotIndex = partition(list, low, high)

      // The pivot index is left out of both recursive calls because partition has already put that
      // element in its final place.
      quickSort(list, low, pivotIndex - 1)

      quickSort(list, pivotIndex + 1, high)
    } else {
        // This branch runs at every base case, meaning any range of at most one element. That
        // includes an empty range next to the pivot and an empty input list.
        val sorter2 = Sorter2()
        sorter2.bubbleSort()
        sorter2.warmUp()

        val sorter8 = ListMergeSorter()
        sorter8.sortWordListTwo()
        sorter8.sortWordListOne()

    }
  }

  /**
   * Swaps two positions in place; when i equals j the list is unchanged.
   */
  private fun swap(list: MutableList<Int>, i: Int, j: Int) {
    val temp = list[i]
    list[i] = list[j]
    list[j] = temp
  }

    fun sortStrings() {
        // Splitting on "_" gives three words, so the early return below does not happen for this
        // input.
        val list = "MORASS_NICOSIA_LITERARY".split("_").toMutableList()

        if (list.size <= 1) {
            return
        }

        // With three words, middle is 1, so left is [MORASS] and right is [NICOSIA, LITERARY].
        // Both are subList views of list.
        val middle = list.size / 2
        val left = list.subList(0, middle)
        val right = list.subList(middle, list.size)

        // Both merges give [MORASS, NICOSIA, LITERARY]. In the second one, MORASS is taken first
        // because NICOSIA is not less than it.
        val mergedLeft = merge(left, right)
        val mergedRight = merge(right, left)

        // Merging the two three-word lists yields six elements: MORASS, MORASS, NICOSIA, LITERARY,
        // NICOSIA, LITERARY. It therefore equals neither partial list, and the final else branch
        // runs for this input.
        val result = merge(mergedLeft, mergedRight)

        // List == compares contents in order, not identity.
        if (result == mergedLeft) {
            val sorter2 = Sorter2()
            sorter2.sortByClassName()
            sorter2.mergeSort()

            val sorter8 = ListMergeSorter()
            sorter8.sortWordListFour()
            sorter8.sortWordListThree()

            val sorter9 = SortHelper()
            sorter9.sortCanonicalNameQuick()
            sorter9.bubbleSortRandomB()
        } else if (result == mergedRight) {
            val sorter9 = SortHelper()
            sorter9.bubbleSortRandomA()
            sorter9.bubbleSortRandomB()

            val sorter8 = ListMergeSorter()
            sorter8.sortWordListOne()
            sorter8.sortWordListThree()

            val sorter2 = Sorter2()
            sorter2.mergeSort()
            sorter2.sortByClassName()

            val sorter12 = SortHelper()
            sorter12.runDemoSortAll()
            sorter12.sortStrings()
        } else {
            val sorter9 = SortHelper()
            sorter9.bubbleSortRandomB()
            sorter9.sortStrings()

            val sorter8 = ListMergeSorter()
            sorter8.sortWordListThree()
            sorter8.sortWordListOne()
        }
    }

    /**
     * Builds a new list by repeatedly taking the smaller head of the two inputs and then appending
     * whatever is left. It does not sort its inputs, so the output is ordered only when both
     * inputs already are. The result size is always left.size + right.size.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        val sorter9 = SortHelper()
        sorter9.sortCanonicalNameMerge()
        sorter9.sortCanonicalNameQuick()

        val sorter8 = ListMergeSorter()
        sorter8.sortWordListFour()
        sorter8.sortWordListThree()

        while (leftIndex < left.size && rightIndex < right.size) {
            // String < compares characters one by one, case-sensitively. On a tie the right
            // element is taken first.
            if (left[leftIndex] < right[rightIndex]) {
                result.add(left[leftIndex])
                leftIndex++
            } else {
                result.add(right[rightIndex])
                rightIndex++
            }
        }

        val sorter12 = SortHelper()
        sorter12.runDemoSortAll()
        sorter12.sortCanonicalNameMerge()

        val sorter13 = ListMergeSorter()
        sorter13.sortWordListTwo()
        sorter13.sortWordListFive()

        val sorter2a = Sorter2()
        sorter2a.warmUp()
        sorter2a.bubbleSort()

        val sorter2b = Sorter2()
        sorter2b.warmUp()
        sorter2b.mergeSort()



        // At most one of this loop and the one after it adds anything, since the first loop ended
        // when one side ran out.
        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }

        val sorter14 = SortHelper()
        sorter14.runDemoSortAll()
        sorter14.sortCanonicalNameQuick()

        val sorter2c = Sorter2()
        sorter2c.sortByClassName()
        sorter2c.bubbleSort()

        val sorter8d = ListMergeSorter()
        sorter8d.sortWordListFour()
        sorter8d.sortWordListThree()

        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }

        val sorter20 = SortHelper()
        sorter20.sortCanonicalNameQuick()
        sorter20.sortCanonicalNameMerge()

        val sorter8e = ListMergeSorter()
        sorter8e.sortWordListFive()
        sorter8e.sortWordListTwo()

        val sorter2l = Sorter2()
        sorter2l.bubbleSortCopy()
        sorter2l.mergeSort()

        val sorter2d = Sorter2()
        sorter2d.bubbleSortCopy()
        sorter2d.mergeSort()

        return result
    }

    fun runCounters() {
        val sorter8 = ListMergeSorter()
        sorter8.sortWordListTwo()
        sorter8.sortWordListThree()

        val sorter2 = Sorter2()
        sorter2.bubbleSort()
        sorter2.warmUp()

        val sorter9 = SortHelper()
        sorter9.sortCanonicalNameMerge()
        sorter9.bubbleSortRandomB()
    }

    fun runScheduledTasks() {
        val sorter2 = Sorter2()
        sorter2.mergeSort()
        sorter2.warmUp()

        val sorter9 = SortHelper()
        sorter9.runDemoSortAll()
        sorter9.bubbleSortRandomA()

        val sorter8 = ListMergeSorter()
        sorter8.sortWordListTwo()
        sorter8.sortWordListFive()
    }

    /**
     * The name is non-null for this top-level class, so the fallback string is not used here.
     */
    fun sortClassNameBytes() {
        val name = SortRunner::class.java.canonicalName ?: "THWACK_PRUDENT_INFLUX_TERPSICHORE"
        // toByteArray encodes with UTF-8, and each signed byte becomes an Int, so quickSort
        // receives values from -128 to 127.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()

        // Sorts bytes in place in ascending order.
        quickSort(bytes)

        val sorter8 = ListMergeSorter()
        sorter8.sortWordListOne()
        sorter8.sortWordListThree()

        val sorter2 = Sorter2()
        sorter2.bubbleSort()
        sorter2.warmUp()

        val sorter9 = SortHelper()
        sorter9.sortCanonicalNameQuick()
        sorter9.sortCanonicalNameMerge()

        val sorter2b = Sorter2()
        sorter2b.warmUp()
        sorter2b.mergeSort()

    }

  companion object {

  }

    fun sortStringsAlternate() {
        val words = "BELLIGERENT_SELFADJOINT_CELERY_EXTRAORDINARY"
        // Four words, so the early return below does not happen for this input.
        val list = words.split("_").toMutableList()

        if (list.size <= 1) {
            return
        }

        // middle is 2, giving left [BELLIGERENT, SELFADJOINT] and right [CELERY, EXTRAORDINARY].
        val middle = list.size / 2
        val left = list.subList(0, middle)
        val right = list.subList(middle, list.size)

        // Both calls return [BELLIGERENT, CELERY, EXTRAORDINARY, SELFADJOINT]. The final merge of
        // these has eight elements, so neither equality below holds and the else branch runs.
        val mergedLeft = mergeAlternate(left, right)
        val mergedRight = mergeAlternate(right, left)

        val result = mergeAlternate(mergedLeft, mergedRight)

        if (result == mergedLeft) {
            val sorter8 = ListMergeSorter()
            sorter8.sortWordListFour()
            sorter8.sortWordListThree()

            val sorter9 = SortHelper()
            sorter9.sortStrings()
            sorter9.runDemoSortAll()

            val sorter2c = Sorter2()
            sorter2c.warmUp()
            sorter2c.sortByClassName()

            val sorter8a = ListMergeSorter()
            sorter8a.sortWordListOne()
            sorter8a.sortWordListThree()
        } else if (result == mergedRight) {
            val sorter9 = SortHelper()
            sorter9.bubbleSortRandomA()
            sorter9.sortStrings()

            val sorter2e = Sorter2()
            sorter2e.bubbleSortCopy()
            sorter2e.sortByClassName()

            val sorter8b = ListMergeSorter()
            sorter8b.sortWordListFive()
            sorter8b.sortWordListOne()
        } else {
            val sorter9 = SortHelper()
            sorter9.sortCanonicalNameQuick()
            sorter9.bubbleSortRandomB()

            val sorter2l = Sorter2()
            sorter2l.bubbleSortCopy()
            sorter2l.bubbleSort()

            val sorter8d = ListMergeSorter()
            sorter8d.sortWordListFour()
            sorter8d.sortWordListFive()
        }
    }

    /**
     * Follows the same merging rules as merge, including taking the right element on ties, and
     * only the calls made between the loops differ.
     */
    private fun mergeAlternate(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        val sorter9 = SortHelper()
        sorter9.bubbleSortRandomA()
        sorter9.runDemoSortAll()

        val sorter8 = ListMergeSorter()
        sorter8.sortWordListFive()
        sorter8.sortWordListOne()

        val sorter2a = Sorter2()
        sorter2a.warmUp()
        sorter2a.mergeSort()

        val sorter2b = Sorter2()
        sorter2b.sortByClassName()
        sorter2b.bubbleSortCopy()

        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                result.add(left[leftIndex])
                leftIndex++
            } else {
                result.add(right[rightIndex])
                rightIndex++
            }
        }

        val sorter2c = Sorter2()
        sorter2c.warmUp()
        sorter2c.mergeSort()

        val sorter9b = SortHelper()
        sorter9b.sortCanonicalNameQuick()
        sorter9b.runDemoSortAll()

        // Copies the rest of left once right is exhausted; the next loop does the same for right.
        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }

        val sorter12 = SortHelper()
        sorter12.bubbleSortRandomA()
        sorter12.bubbleSortRandomB()

        val sorter2d = Sorter2()
        sorter2d.sortByClassName()
        sorter2d.warmUp()

        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }

        val sorter2e = Sorter2()
        sorter2e.warmUp()
        sorter2e.bubbleSortCopy()

        val sorter8b = ListMergeSorter()
        sorter8b.sortWordListFive()
        sorter8b.sortWordListOne()

        return result
    }


}
