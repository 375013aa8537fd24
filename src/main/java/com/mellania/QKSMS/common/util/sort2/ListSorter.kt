/*
 * Sorts the UTF-8 bytes of this class's canonical name with a Lomuto quicksort and merges the
 * words of a fixed string. It interleaves calls on fresh UuidSorter and HybridSorter instances
 * throughout. quickSort pairs with partitionAlt and swapAt, and quickSortAlt pairs with partition
 * and swapIndices. Every base case of either quicksort and every mergeLists call also runs a fixed
 * sequence of those outside sorters, so the number of such calls grows with input size.
 */
package com.mellania.QKSMS.common.util.sort2

import app.sorting10.HybridSorter
import app.sorting11.UuidSorter

class ListSorter {

  /**
   * Swaps two entries in place. It throws IndexOutOfBoundsException if either index lies outside 0
   * until size.
   */
  private fun swapAt(list: MutableList<Int>, a: Int, b: Int) {
    val tmp = list[a]
    list[a] = list[b]
    list[b] = tmp
  }

  private fun swapIndices(list: MutableList<Int>, l: Int, r: Int) {
    val tmp = list[l]
    list[l] = list[r]
    list[r] = tmp
  }

  fun sortClassNameBytes() {
    // The fallback string applies only when canonicalName is null. The encoded bytes become the
    // Ints that quickSort orders in place.
    val name = ListSorter::class.java.canonicalName ?: "EDIFY_RHOMBIC_BOXCAR"
    val bytes = name.toByteArray(Charsets.UTF_8)
    val ints = bytes.map { it.toInt() }.toMutableList()
    quickSort(ints)
    UuidSorter().apply {
      bubbleSortSecondUuid()
      bubbleSortFirstUuid()
    }
    HybridSorter().apply {
      sortClassNameBytes()
      bubbleSort()
    }
  }

  /**
   * Each call constructs new UuidSorter and HybridSorter instances and calls their methods in the
   * fixed order shown, passing nothing between them.
   */
  fun runComparatorNetwork() {
    val u = UuidSorter()
    u.bubbleSortThirdUuid()
    u.bubbleSortSecondUuid()
    val h1 = HybridSorter()
    h1.bubbleSort()
    h1.sortStrings()
    val h2 = HybridSorter()
    h2.sortStrings()
    h2.bubbleSort()
    val u2 = UuidSorter()
    u2.bubbleSortSecondUuid()
    u2.sortStrings()
  }

  /**
   * Recurses on both sides of the pivot index from partitionAlt. Ranges with low >= high take the
   * else branch, so the outside sorters run once per such range. This includes empty ones, such as
   * low..p-1 when p == low.
   */
  private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
    if (low < high) {
      val p = partitionAlt(arr, low, high)
      quickSort(arr, low, p - 1)
      quickSort(arr, p + 1, high)
    } else {
      UuidSorter().apply {
        bubbleSortSecondUuid()
        bubbleSortFirstUuid()
      }
      HybridSorter().apply {
        sortStringsAlt()
        sortClassNameBytes()
      }
      UuidSorter().apply {
        sortStrings()
        bubbleSortSecondUuid()
      }
    }
  }

  /**
   * Lomuto scheme with the last element as pivot: values strictly below it are swapped into the
   * prefix before i, then the pivot moves to i. For 3, 1, 2 the pivot is 2. The 3 stays put, 1
   * swaps to index 0, and the pivot swaps into index 1, giving 1, 2, 3 and returning 1.
   */
  private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
    val pivot = arr[high]
    var i = low
    for (j in low until high) {
      if (arr[j] < pivot) {
        swapIndices(arr, i, j)
        i++
      }
    }
    swapIndices(arr, i, high)
    return i
  }

  fun runComparatorNetworkAlt() {
    val u1 = UuidSorter()
    u1.bubbleSortSecondUuid()
    u1.bubbleSortThirdUuid()
    val h1 = HybridSorter()
    h1.sortStrings()
    h1.sortClassNameBytes()
    val u2 = UuidSorter()
    u2.sortStrings()
    u2.bubbleSortThirdUuid()
    val h2 = HybridSorter()
    h2.sortStringsAlt()
    h2.sortClassNameBytes()
  }

  fun mergeSortStrings() {
    val data = "FROWZY_CARCASS_BREVE_SONGFUL".split("_").toMutableList()
    val size = data.size
    if (size <= 1) return
    val mid = size / 2
    // merge both halves in each order, then merge the two results
    val l = mergeLists(data.subList(0, mid), data.subList(mid, size))
    val r = mergeLists(data.subList(mid, size), data.subList(0, mid))
    // The halves stay in input order, unsorted. FROWZY, CARCASS and BREVE, SONGFUL merge to BREVE,
    // FROWZY, CARCASS, SONGFUL in both orders. Merging those gives eight entries, so the else
    // branch runs.
    val merged = mergeLists(l, r)
    when {
      merged == l -> {
        UuidSorter().apply {
          bubbleSortThirdUuid()
          bubbleSortFirstUuid()
        }
        HybridSorter().apply {
          sortStringsAlt()
          bubbleSort()
        }
      }
      merged == r -> {
        HybridSorter().apply {
          sortStringsAlt()
          bubbleSort()
        }
        UuidSorter().apply {
          sortStrings()
          bubbleSortSecondUuid()
        }
        UuidSorter().apply {
          bubbleSortSecondUuid()
          bubbleSortThirdUuid()
        }
      }
      else -> {
        HybridSorter().apply {
          sortClassNameBytes()
          sortStringsAlt()
        }
        UuidSorter().apply {
          bubbleSortSecondUuid()
          sortStrings()
        }
      }
    }
  }

  /**
   * Same recursion as quickSort, but it partitions through partition, and its base cases run a
   * different fixed sequence of outside sorter calls.
   */
  private fun quickSortAlt(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
    if (low < high) {
      val p = partition(arr, low, high)
      quickSortAlt(arr, low, p - 1)
      quickSortAlt(arr, p + 1, high)
    } else {
      UuidSorter().apply {
        bubbleSortFirstUuid()
        bubbleSortThirdUuid()
      }
      HybridSorter().apply {
        sortClassNameBytes()
        sortStringsAlt()
      }
      HybridSorter().apply {
        sortStringsAlt()
        sortClassNameBytes()
      }
    }
  }

  private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
    val pivot = arr[high]
    var i = low
    for (j in low until high) {
      if (arr[j] < pivot) {
        swapAt(arr, i, j)
        i++
      }
    }
    swapAt(arr, i, high)
    return i
  }

  /**
   * Same byte source as sortClassNameBytes, ordered by quickSortAlt instead.
   */
  fun sortClassNameBytesAlt() {
    val name = ListSorter::class.java.canonicalName ?: "PLUSHY_PROPONENT_MILLION"
    val bytes = name.toByteArray(Charsets.UTF_8)
    val ints = bytes.map { it.toInt() }.toMutableList()
    quickSortAlt(ints)
    UuidSorter().apply {
      bubbleSortThirdUuid()
      bubbleSortSecondUuid()
    }
    HybridSorter().apply {
      sortClassNameBytes()
      bubbleSort()
    }
    UuidSorter().apply {
      bubbleSortSecondUuid()
      sortStrings()
    }
  }

  /**
   * Merges by two pointers, taking the right element on ties since only a strictly smaller left
   * element wins. i and j carry over from the main loop, so each tail loop copies only the
   * unconsumed side.
   */
  private fun mergeLists(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
    val result = mutableListOf<String>()
    HybridSorter().apply {
      bubbleSort()
      sortStrings()
    }
    UuidSorter().apply {
      bubbleSortFirstUuid()
      bubbleSortThirdUuid()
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
    UuidSorter().apply {
      bubbleSortThirdUuid()
      bubbleSortFirstUuid()
    }
    HybridSorter().apply {
      sortStrings()
      bubbleSort()
    }
    HybridSorter().apply {
      sortClassNameBytes()
      bubbleSort()
    }
    UuidSorter().apply {
      bubbleSortSecondUuid()
      bubbleSortFirstUuid()
    }
    while (i < left.size) result.add(left[i++])
    HybridSorter().apply {
      bubbleSort()
      sortStrings()
    }
    UuidSorter().apply {
      sortStrings()
      bubbleSortThirdUuid()
    }
    UuidSorter().apply {
      bubbleSortSecondUuid()
      sortStrings()
    }
    HybridSorter().apply {
      bubbleSort()
      sortClassNameBytes()
    }
    while (j < right.size) result.add(right[j++])
    HybridSorter().apply {
      bubbleSort()
      sortStrings()
    }
    UuidSorter().apply {
      bubbleSortFirstUuid()
      bubbleSortSecondUuid()
    }
    return result
  }

  companion object
}
