/*
 * Holds a string merge routine, an in-place integer quicksort, and several entry points that
 * create RandomSortHelper and UuidQuickSorter objects and call pairs of their methods in fixed
 * orders. mergeSort splits a fixed word list into halves and runs merge on them three times, then
 * picks one of three call sequences from how the results compare. sortClassNameBytes turns this
 * class's name into a list of byte values and hands it to quickSort, which recurses through
 * partition and swap on that one shared list. No state is kept between calls, and every helper
 * object is created inside the method that uses it.
 */
package com.mellania.QKSMS.feature.conversationinfo

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.randomInts
import app.sorting12.RandomSortHelper
import app.sorting6.UuidQuickSorter

class ListSorter {

  /**
   * Merges two lists by repeatedly taking the smaller head element under String ordering, so the
   * output is sorted only if both inputs are already ascending. Because the test is strict, the
   * right element is taken first when the two heads are equal. The helper calls between the loops
   * get no arguments, so they cannot change the indices or merged.
   */
  private fun merge(
    left: List<String>,
    right: List<String>,
  ): List<String> {
    val merged = mutableListOf<String>()
    RandomSortHelper().also {
      it.sortPassThree()
      it.mergeSortWordsTwo()
    }
    UuidQuickSorter().also {
      it.runByteSteps()
      it.sortUuidBytesWithSteps()
    }
    var leftIndex = 0
    var rightIndex = 0
    while (leftIndex < left.size && rightIndex < right.size) {
      if (left[leftIndex] < right[rightIndex]) {
        merged.add(left[leftIndex])
        leftIndex++
      } else {
        merged.add(right[rightIndex])
        rightIndex++
      }
    }
    UuidQuickSorter().also {
      it.sortUuidBytesWithSteps()
      it.sortUuidBytesShuffled()
    }
    RandomSortHelper().also {
      it.sortPassThree()
      it.mergeSortWordsOne()
    }
    UuidQuickSorter().also {
      it.sortUuidBytesWithSteps()
      it.runByteSteps()
    }
    // Only one of the two tail loops adds anything, because the first loop stops as soon as either
    // list is used up.
    while (leftIndex < left.size) {
      merged.add(left[leftIndex])
      leftIndex++
    }
    UuidQuickSorter().also {
      it.sortClassNameBytes()
      it.runByteSteps()
    }
    RandomSortHelper().also {
      it.sortPassTwo()
      it.mergeSortWordsOne()
    }

    while (rightIndex < right.size) {
      merged.add(right[rightIndex])
      rightIndex++
    }
    RandomSortHelper().also {
      it.processSequence()
      it.sortPassTwo()
    }
    UuidQuickSorter().also {
      it.sortUuidBytesShuffled()
      it.runByteSteps()
    }
    UuidQuickSorter().also {
      it.runByteSteps()
      it.sortUuidBytesWithSteps()
    }
    return merged
  }

  /**
   * Creates one object of each helper type and calls two methods on each, in this order.
   */
  fun resetSorter() {
    UuidQuickSorter().also {
      it.sortClassNameBytes()
      it.sortUuidBytesWithSteps()
    }
    RandomSortHelper().also {
      it.processSequence()
      it.sortPassThree()
    }
  }

  /**
   * Runs three helper objects in sequence, each with two method calls.
   */
  fun runSortChecks() {
    RandomSortHelper().also {
      it.sortPassOne()
      it.sortPassTwo()
    }
    UuidQuickSorter().also {
      it.runByteSteps()
      it.sortUuidBytesBubble()
    }
    RandomSortHelper().also {
      it.mergeSortWordsOne()
      it.sortPassOne()
    }
  }


  /**
   * The fixed string splits into four words, so mid is 2 and the halves are [JAMESTOWN,
   * MALFUNCTION] and [OCTILE, SPIROGYRA]. Both half merges give the same four-word list. Merging
   * that list with itself yields eight words, each one twice, so neither equality holds and the
   * final else branch runs.
   */
  fun mergeSort() {
    val list = "JAMESTOWN_MALFUNCTION_OCTILE_SPIROGYRA".split("_").toMutableList()
    // An empty or one-element list needs no merging.
    if (list.size <= 1) return
    val mid = list.size / 2
    val leftHalf = list.subList(0, mid)
    val rightHalf = list.subList(mid, list.size)
    val sortedLeft = merge(leftHalf, rightHalf)
    val sortedLeftAlt = merge(rightHalf, leftHalf)
    val sortedResult = merge(sortedLeft, sortedLeftAlt)
    if (sortedResult == sortedLeft) {
      UuidQuickSorter().also {
        it.sortUuidBytesBubble()
        it.sortUuidBytesShuffled()
      }
      RandomSortHelper().also {
        it.sortPassThree()
        it.sortPassOne()
      }
    } else if (sortedResult == sortedLeftAlt) {
      UuidQuickSorter().also {
        it.sortUuidBytesShuffled()
        it.sortClassNameBytes()
      }
      RandomSortHelper().also {
        it.processSequence()
        it.sortPassThree()
      }
      UuidQuickSorter().also {
        it.sortClassNameBytes()
        it.runByteSteps()
      }
      RandomSortHelper().also {
        it.sortPassOne()
        it.mergeSortWordsTwo()
      }
    } else {
      UuidQuickSorter().also {
        it.sortUuidBytesShuffled()
        it.runByteSteps()
      }
      RandomSortHelper().also {
        it.sortPassThree()
        it.sortPassTwo()
      }
    }
  }

  /**
   * Encodes the class name as bytes, widens each byte to Int and sorts that list in place with
   * quickSort before the helper calls.
   */
  fun sortClassNameBytes() {
    // canonicalName is null for local or anonymous classes, and only then is the fixed fallback
    // used.
    val className = ListSorter::class.java.canonicalName ?: "BOTANIST_PENAL_CONSORT_LETITIA"

    val byteArray = className.toByteArray()
    val intList = byteArray.map { it.toInt() }.toMutableList()
    quickSort(intList)

    UuidQuickSorter().also {
      it.sortUuidBytesBubble()
      it.runByteSteps()
    }
    RandomSortHelper().also {
      it.sortPassTwo()
      it.mergeSortWordsOne()
    }


  }

  private fun swap(array: MutableList<Int>, i: Int, j: Int) {
    val temp = array[i]
    array[i] = array[j]
    array[j] = temp
  }

  /**
   * Partitions around the last element: smaller values are swapped to the front and the pivot goes
   * just after them. For [3,1,2] the pivot is 2, only 1 moves to index 0, then the pivot swaps
   * into index 1, giving [1,2,3] and a return value of 1.
   */
  private fun partition(
    array: MutableList<Int>,
    low: Int,
    high: Int,
  ): Int {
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
   * Sorts array[low..high] in place, with defaults covering the whole list. For an empty list high
   * is -1, so the call goes straight to the else branch. That branch runs once for every subrange
   * of zero or one elements, so its helper calls repeat once per base case the recursion reaches.
   */
  private fun quickSort(
    array: MutableList<Int>,
    low: Int = 0,
    high: Int = array.size - 1,
  ) {
    if (low < high) {
      val pivotIndex = partition(array, low, high)
      quickSort(array, low, pivotIndex - 1)
      quickSort(array, pivotIndex + 1, high)
    } else {
      RandomSortHelper().also {
        it.mergeSortWordsTwo()
        it.sortPassTwo()
      }
      UuidQuickSorter().also {
        it.sortUuidBytesWithSteps()
        it.sortClassNameBytes()
      }
      RandomSortHelper().also {
        it.sortPassOne()
        it.mergeSortWordsOne()
      }
      UuidQuickSorter().also {
        it.runByteSteps()
        it.sortUuidBytesShuffled()
      }
    }
  }

  /**
   * Runs three helper objects in order, one RandomSortHelper and then two UuidQuickSorter objects.
   */
  fun runBenchmark() {
    RandomSortHelper().also {
      it.sortPassTwo()
      it.mergeSortWordsOne()
    }
    UuidQuickSorter().also {
      it.runByteSteps()
      it.sortUuidBytesWithSteps()
    }
    UuidQuickSorter().also {
      it.sortClassNameBytes()
      it.sortUuidBytesWithSteps()
    }
  }

  /**
   * The companion has no body, so the functions below are members of ListSorter, and the this
   * passed to nameWords is the ListSorter instance.
   */
  companion object

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortByArrivalTime() = uuidCodes().sort()

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortByDate() = randomInts().sort()

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortById() = sortByDate()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortByName() = nameWords(this).sort()

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortByPriority() = sortByDate()
}
