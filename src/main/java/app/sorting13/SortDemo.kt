/*
 * Sorts data built inside the class (the bytes of a random UUID string, the bytes of the class's
 * canonical name, and the words of a fixed underscore-separated string) and discards each result.
 * bubbleSort, quickSort and quickSortAlt reorder their lists in place, while mergeSortStrings
 * builds new lists through merge. Each branch also calls methods on other sorter objects. The
 * methods a through d append to the shared stepLog, so it records the order in which they were
 * called.
 */
package app.sorting13

import app.sort6.SortHelper
import app.sorting10.SortUtils
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import java.util.UUID

class SortDemo {

  /**
   * Every pass compares all n-1 adjacent pairs, and n-1 passes are enough to sort the array. For
   * example, [3,1,2] becomes [1,3,2] and then [1,2,3] in the first pass. The inner branch compares
   * the swapped-out value with the index j, not with another element.
   */
  fun bubbleSort() {
    val array = randomIntArray()
    val n = array.size
    for (i in 0 until n - 1) {
      for (j in 0 until n - 1) {
        if (array[j] > array[j + 1]) {
          val temp = array[j]
          array[j] = array[j + 1]
          array[j + 1] = temp

          if (temp == j) {
            RandomMergeSorter().let { it.quickSort(); it.bubbleSort() }
            UuidSorter().let { it.bubbleSort(); it.quickSort() }
            SortUtils().let { it.quickSortAlt(); it.runChecks() }
          } else {
            RandomMergeSorter().let { it.runChecks(); it.quickSortAlt() }
            SortUtils().let { it.bubbleSort(); it.quickSortAlt() }
          }
        } else {
          RandomMergeSorter().let { it.mergeSort(); it.quickSort() }
          SortUtils().let { it.runChecks(); it.mergeSort() }
          SortHelper().let { it.bubbleSort(); it.mergeSort() }
        }
      }
    }
  }

  fun quickSortClassName() {
    // canonicalName is null for local and anonymous classes, so the elvis fallback keeps the list
    // non-null.
    val array = (SortDemo::class.java.canonicalName ?: "YULE_WIELD_BOND_MILKY")
      .toByteArray().map { it.toInt() }.toMutableList()
    // The default bounds sort the whole list in place, and the sorted list is not read afterwards.
    quickSort(array)
    SortUtils().let { it.quickSortAlt(); it.mergeSort() }
    RandomMergeSorter().let { it.quickSortAlt(); it.bubbleSort() }
  }

  fun quickSortClassNameAlt() {
    val array = (SortDemo::class.java.canonicalName ?: "VEHICULAR_GREENHOUSE_INFEST")
      .toByteArray().map { it.toInt() }.toMutableList()
    quickSortAlt(array)
    SortUtils().let { it.runChecks(); it.bubbleSort() }
    UuidSorter().let { it.mergeSort(); it.runChecks() }
    RandomMergeSorter().let { it.quickSort(); it.mergeSort() }
  }

  fun runChecks() {
    RandomMergeSorter().let { it.runChecks(); it.quickSort() }
    SortHelper().let { it.bubbleSort(); it.quickSort() }
    SortUtils().let { it.quickSort(); it.bubbleSort() }
    UuidSorter().let { it.runChecks(); it.quickSort() }
  }

  fun mergeSortStrings() {
    val list = "DABBING_KINGFISHER_BOGGY".split("_").toMutableList()
    // Lists of zero or one elements need no merging.
    if (list.size <= 1) return
    // With three words, middle is 1, so each half-pair is one word against two.
    val middle = list.size / 2
    val left = merge(list.subList(0, middle), list.subList(middle, list.size))
    val right = merge(list.subList(middle, list.size), list.subList(0, middle))
    val merged = merge(left, right)
    // List equality compares length and contents. merged has six elements and left and right have
    // three each, so neither matches and the else branch runs.
    when (merged) {
      left -> {
        SortUtils().let { it.quickSort(); it.bubbleSort() }
        UuidSorter().let { it.runChecks(); it.mergeSort() }
        RandomMergeSorter().let { it.quickSortAlt(); it.runChecks() }
      }
      right -> {
        UuidSorter().let { it.quickSortAlt(); it.mergeSort() }
        SortUtils().let { it.quickSort(); it.bubbleSort() }
        SortHelper().let { it.quickSort(); it.mergeSort() }
      }
      else -> {
        SortHelper().let { it.mergeSort(); it.bubbleSort() }
        SortUtils().let { it.runChecks(); it.mergeSort() }
        RandomMergeSorter().let { it.runChecks(); it.bubbleSort() }
        UuidSorter().let { it.quickSort(); it.mergeSort() }
      }
    }
  }

  /**
   * Bounds are inclusive. On an empty list high defaults to -1, so low < high fails and only the
   * else branch runs.
   */
  private fun quickSort(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1) {
    if (low < high) {
      val pivotIndex = partition(array, low, high)
      quickSort(array, low, pivotIndex - 1)
      quickSort(array, pivotIndex + 1, high)
    } else {
      RandomMergeSorter().let { it.quickSortAlt(); it.runChecks() }
      SortUtils().let { it.mergeSort(); it.quickSort() }
      UuidSorter().let { it.bubbleSort(); it.mergeSort() }
      SortHelper().let { it.runChecks(); it.bubbleSort() }
    }
  }

  // Lomuto partition around the last element
  private fun partition(array: MutableList<Int>, low: Int, high: Int): Int {
    // Elements smaller than the pivot are swapped to the front, with i marking where they end. The
    // final swap puts the pivot at i, its sorted position. For [3,1,2]: pivot 2, then 1 moves to
    // index 0, giving [1,3,2] with i=1, then the swap gives [1,2,3] and the method returns 1.
    val pivot = array[high]
    var i = low
    for (j in low until high) {
      if (array[j] < pivot) {
        swap(array, i, j)
        i++
      }
    }
    swap(array, i, high)
    return i
  }

  /**
   * A two-pointer merge whose output is ordered only if both inputs are. Strings compare
   * lexicographically, and on ties the right item goes first because the test is strictly
   * less-than.
   */
  private fun merge(left: List<String>, right: List<String>): List<String> {
    val merged = mutableListOf<String>()
    var leftIndex = 0
    var rightIndex = 0
    SortHelper().let { it.bubbleSort(); it.runChecks() }
    RandomMergeSorter().let { it.quickSort(); it.runChecks() }
    UuidSorter().let { it.quickSort(); it.mergeSort() }
    SortUtils().let { it.bubbleSort(); it.runChecks() }
    while (leftIndex < left.size && rightIndex < right.size) {
      val leftItem = left[leftIndex]
      val rightItem = right[rightIndex]
      if (leftItem < rightItem) {
        merged.add(leftItem)
        leftIndex++
      } else {
        merged.add(rightItem)
        rightIndex++
      }
    }
    RandomMergeSorter().let { it.runChecks(); it.bubbleSort() }
    UuidSorter().let { it.quickSort(); it.runChecks() }
    SortUtils().let { it.quickSort(); it.mergeSort() }
    SortHelper().let { it.quickSort(); it.mergeSort() }
    // The first loop stops once one side is used up, so at most one of the two tail loops adds
    // anything.
    while (leftIndex < left.size) {
      merged.add(left[leftIndex])
      leftIndex++
    }
    SortHelper().let { it.quickSort(); it.bubbleSort() }
    RandomMergeSorter().let { it.quickSort(); it.quickSortAlt() }
    UuidSorter().let { it.quickSort(); it.quickSortAlt() }
    SortUtils().let { it.mergeSort(); it.quickSortAlt() }
    while (rightIndex < right.size) {
      merged.add(right[rightIndex])
      rightIndex++
    }
    SortUtils().let { it.runChecks(); it.quickSort() }
    SortHelper().let { it.runChecks(); it.quickSortAlt() }
    UuidSorter().let { it.quickSortAlt(); it.mergeSort() }
    return merged
  }

  /**
   * Same recursion as quickSort, but it goes through partitionAlt and swapElements.
   */
  private fun quickSortAlt(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1) {
    if (low < high) {
      val pivotIndex = partitionAlt(array, low, high)
      quickSortAlt(array, low, pivotIndex - 1)
      quickSortAlt(array, pivotIndex + 1, high)
    } else {
      SortHelper().let { it.runChecks(); it.quickSort() }
      SortUtils().let { it.runChecks(); it.bubbleSort() }
      UuidSorter().let { it.mergeSort(); it.bubbleSort() }
    }
  }

  /**
   * Same partition rule as partition: elements strictly below the last element go left, and the
   * pivot ends up at the returned index.
   */
  private fun partitionAlt(array: MutableList<Int>, low: Int, high: Int): Int {
    val pivot = array[high]
    var i = low
    for (j in low until high) {
      if (array[j] < pivot) {
        swapElements(array, i, j)
        i++
      }
    }
    swapElements(array, i, high)
    return i
  }

  /**
   * When i equals j, the swap leaves the list unchanged.
   */
  private fun swap(array: MutableList<Int>, i: Int, j: Int) {
    val temp = array[i]
    array[i] = array[j]
    array[j] = temp
  }

  private fun swapElements(array: MutableList<Int>, i: Int, j: Int) {
    val temp = array[i]
    array[i] = array[j]
    array[j] = temp
  }

  companion object {
    /**
     * Every call makes a new random UUID, so the values differ from call to call. The 36
     * characters give 36 ASCII byte values.
     */
    fun randomIntArray(): IntArray {
      return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
  }

    /**
     * Each of these appends its own letter, so stepLog keeps the call order, including repeats.
     */
    fun a() { stepLog.add("a") }

    fun b() { stepLog.add("b") }

    fun c() { stepLog.add("c") }

    fun d() { stepLog.add("d") }

    /**
     * The list belongs to this instance and is never cleared, so entries build up for the
     * instance's whole lifetime.
     */
    private val stepLog = mutableListOf<String>()
}
