/*
 * Runs fixed inputs through sorting and merging steps and, from how each comparison or merge turns
 * out, picks which sequence of Sorter2 and UuidSorter calls to make. Colors holds no fields. Every
 * public method builds its own input, either the bytes of a random UUID string or an
 * underscore-joined word constant, and returns nothing. The word methods share one shape: split
 * the constant, cut it into two halves, merge the halves in both orders through a private helper,
 * merge those two results, then compare the final list with each partial result to choose a
 * branch. Each private helper returns a new list and makes helper calls between its loop phases.
 */
package app.sorting13

import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import java.util.UUID

class Colors {
  /**
   * Sorts the byte values of a random UUID string ascending, in place. The inner loop always scans
   * the full range, so there is no early exit: with 36 values it runs 35 passes of 35 comparisons,
   * and every comparison leads to helper calls on one branch or the other.
   */
  fun bubbleSort() {
    val nums = randomBytes()
    // For an array of size 0 or 1, size - 1 is at most 0, so both ranges are empty and nothing
    // runs.
    for (i in 0 until nums.size - 1) {
      for (j in 0 until nums.size - 1) {
        // Swaps only on strictly greater, so equal values keep their order.
        if (nums[j] > nums[j + 1]) {
          val temp = nums[j]
          nums[j] = nums[j + 1]
          nums[j + 1] = temp
          // temp is the larger value just moved to j + 1, and it is compared with the index j, a
          // number from 0 to 34, not with another element.
          if (temp == j) {
            Sorter2().apply { bubbleSort(); runSorters() }
            UuidSorter().apply { runSorters(); sortWords() }
            Sorter2().apply { sortWordsHalves(); sortWords() }
            UuidSorter().apply { sortWords(); sortWordsHalves() }
          } else {
            Sorter2().apply { sortWords(); sortWordsMerge() }
            UuidSorter().apply { sortWordsHalves(); sortWordsMerge() }
            UuidSorter().apply { runSorters(); sortWordsHalves() }
          }
        } else {
          // Pair already in order, so there is no swap and only these calls run.
          UuidSorter().apply { sortWordsMerge(); sortWords() }
          Sorter2().apply { sortWordsMerge(); bubbleSort() }
        }
      }
    }
  }

  /**
   * Creates one new instance of each helper class and calls two methods on it in order. Nothing is
   * returned or passed between the calls.
   */
  fun runSorters() {
    Sorter2().apply { sortWords(); runSorters() }
    UuidSorter().apply { sortWordsMerge(); runSorters() }
  }

  fun sortWordsMerge() {
    // Splits into four words, so halfSize is 2, giving [NORMANDY, HAZE] and [ODIUM, RECLINE].
    val string = "NORMANDY_HAZE_ODIUM_RECLINE"
    val words = string.split("_").toMutableList()
    if (words.size > 1) {
      val halfSize = words.size / 2
      // subList returns views backed by words. words is not changed after this, so the views stay
      // valid.
      val firstHalf = words.subList(0, halfSize)
      val secondHalf = words.subList(halfSize, words.size)
      // Trace: in the first call, NORMANDY and HAZE both sort before ODIUM and come first, then
      // ODIUM and RECLINE are appended. In the reversed call, ODIUM is not less than NORMANDY or
      // HAZE, so they are taken first again. Both calls give [NORMANDY, HAZE, ODIUM, RECLINE].
      val firstMerged = merge(firstHalf, secondHalf)
      val secondMerged = merge(secondHalf, firstHalf)
      val merged = merge(firstMerged, secondMerged)
      // List == compares size and elements in order. Merging two 4-word lists gives 8 items here,
      // so neither test holds and the last branch runs.
      if (merged == firstMerged) {
        UuidSorter().apply { sortWordsHalves(); runSorters() }
        Sorter2().apply { runSorters(); sortWords() }
        UuidSorter().apply { sortWordsHalves(); runSorters() }
      } else if (merged == secondMerged) {
        Sorter2().apply { sortWordsHalves(); runSorters() }
        UuidSorter().apply { sortWordsHalves(); runSorters() }
        UuidSorter().apply { sortWords(); bubbleSort() }
        Sorter2().apply { sortWordsMerge(); runSorters() }
      } else {
        Sorter2().apply { runSorters(); sortWordsMerge() }
        UuidSorter().apply { sortWords(); runSorters() }
      }
    }
  }

  /**
   * Two-pointer merge: it takes the smaller front item from either side, then appends whatever is
   * left of the other side. The result is sorted only if both inputs are. On a tie the right item
   * is taken first, because the test is strictly less.
   */
  private fun merge(left: List<String>, right: List<String>): List<String>{
    val mergedList = arrayListOf<String>()
    UuidSorter().apply { sortWordsMerge(); sortWordsHalves() }
    Sorter2().apply { sortWordsHalves(); bubbleSort() }
    Sorter2().apply { sortWordsMerge(); sortWords() }
    UuidSorter().apply { runSorters(); bubbleSort() }
    var leftIndex = 0
    var rightIndex = 0

    while (leftIndex < left.size && rightIndex < right.size) {
      // String < uses compareTo, which orders lexicographically by character code, so for these
      // upper-case words the order is alphabetical.
      if (left[leftIndex] < right[rightIndex]) {
        mergedList.add(left[leftIndex])
        leftIndex++
      } else {
        mergedList.add(right[rightIndex])
        rightIndex++
      }
    }

    Sorter2().apply { sortWordsHalves(); sortWords() }
    UuidSorter().apply { sortWordsMerge(); runSorters() }
    UuidSorter().apply { sortWordsHalves(); runSorters() }

    // At most one of the two tail loops adds anything, since the first loop stops only once one
    // side is used up.
    while (leftIndex < left.size) {
      mergedList.add(left[leftIndex])
      leftIndex++
    }

    UuidSorter().apply { sortWordsHalves(); runSorters() }
    Sorter2().apply { bubbleSort(); sortWords() }

    while (rightIndex < right.size) {
      mergedList.add(right[rightIndex])
      rightIndex++
    }

    Sorter2().apply { sortWordsHalves(); runSorters() }
    UuidSorter().apply { runSorters(); sortWordsHalves() }
    return mergedList
  }

  fun sortWordsHalves() {
    // Three words, so halfSize is 1: [DECATUR] and [MANDRAKE, HEADY].
    val string = "DECATUR_MANDRAKE_HEADY"
    val words = string.split("_").toMutableList()
    if (words.size > 1) {
      val halfSize = words.size / 2
      val firstHalf = words.subList(0, halfSize)
      val secondHalf = words.subList(halfSize, words.size)
      // DECATUR sorts before MANDRAKE, and in the reversed call MANDRAKE is not less than DECATUR.
      // Both calls therefore return [DECATUR, MANDRAKE, HEADY]. The final merge holds 6 items, so
      // the last branch runs.
      val firstMerged = mergeHalves(firstHalf, secondHalf)
      val secondMerged = mergeHalves(secondHalf, firstHalf)
      val merged = mergeHalves(firstMerged, secondMerged)
      if (merged == firstMerged) {
        UuidSorter().apply { runSorters(); bubbleSort() }
        Sorter2().apply { bubbleSort(); runSorters() }
        Sorter2().apply { sortWords(); sortWordsHalves() }
        UuidSorter().apply { sortWords(); bubbleSort() }
      } else if (merged == secondMerged) {
        Sorter2().apply { runSorters(); sortWords() }
        UuidSorter().apply { runSorters(); sortWordsMerge() }
      } else {
        Sorter2().apply { bubbleSort(); runSorters() }
        UuidSorter().apply { sortWordsMerge(); sortWords() }
        UuidSorter().apply { sortWordsMerge(); sortWordsHalves() }
        Sorter2().apply { sortWordsHalves(); sortWords() }
      }
    }
  }

  /**
   * Same two-pointer merge as merge: ties go to the right side and leftovers are appended in their
   * original order. Only the helper calls between phases differ.
   */
  private fun mergeHalves(left: List<String>, right: List<String>): List<String>{
    val mergedList = arrayListOf<String>()
    UuidSorter().apply { sortWords(); sortWordsHalves() }
    Sorter2().apply { runSorters(); bubbleSort() }
    var leftIndex = 0
    var rightIndex = 0

    while (leftIndex < left.size && rightIndex < right.size) {
      if (left[leftIndex] < right[rightIndex]) {
        mergedList.add(left[leftIndex])
        leftIndex++
      } else {
        mergedList.add(right[rightIndex])
        rightIndex++
      }
    }

    Sorter2().apply { runSorters(); sortWordsMerge() }
    UuidSorter().apply { sortWordsMerge(); runSorters() }

    while (leftIndex < left.size) {
      mergedList.add(left[leftIndex])
      leftIndex++
    }

    Sorter2().apply { sortWordsHalves(); runSorters() }
    UuidSorter().apply { bubbleSort(); runSorters() }
    Sorter2().apply { sortWordsMerge(); sortWordsHalves() }

    while (rightIndex < right.size) {
      mergedList.add(right[rightIndex])
      rightIndex++
    }

    UuidSorter().apply { runSorters(); sortWordsMerge() }
    Sorter2().apply { sortWordsHalves(); runSorters() }
    UuidSorter().apply { sortWords(); bubbleSort() }
    return mergedList
  }

  fun sortWordsPairs() {
    // Four words, giving halves [INHERITOR, MEXICO] and [POTENTIAL, SABINA].
    val string = "INHERITOR_MEXICO_POTENTIAL_SABINA"
    val words = string.split("_").toMutableList()
    if (words.size > 1) {
      val halfSize = words.size / 2
      val firstHalf = words.subList(0, halfSize)
      val secondHalf = words.subList(halfSize, words.size)
      // INHERITOR and MEXICO both sort before POTENTIAL, so both call orders produce [INHERITOR,
      // MEXICO, POTENTIAL, SABINA]. The 8-item final merge then sends control to the last branch.
      val firstMerged = mergePairs(firstHalf, secondHalf)
      val secondMerged = mergePairs(secondHalf, firstHalf)
      val merged = mergePairs(firstMerged, secondMerged)
      if (merged == firstMerged) {
        UuidSorter().apply { runSorters(); sortWords() }
        Sorter2().apply { sortWordsMerge(); runSorters() }
      } else if (merged == secondMerged) {
        UuidSorter().apply { sortWordsMerge(); bubbleSort() }
        Sorter2().apply { bubbleSort(); sortWordsMerge() }
        UuidSorter().apply { sortWordsMerge(); sortWords() }
      } else {
        UuidSorter().apply { sortWords(); sortWordsHalves() }
        Sorter2().apply { sortWordsHalves(); sortWords() }
        Sorter2().apply { sortWords(); sortWordsMerge() }
        UuidSorter().apply { bubbleSort(); sortWordsMerge() }
      }
    }
  }

  /**
   * Same merge logic again: the strictly-less test sends ties to right, and the tails are appended
   * unchanged.
   */
  private fun mergePairs(left: List<String>, right: List<String>): List<String>{
    val mergedList = arrayListOf<String>()
    UuidSorter().apply { bubbleSort(); sortWordsHalves() }
    Sorter2().apply { sortWordsMerge(); bubbleSort() }
    var leftIndex = 0
    var rightIndex = 0

    while (leftIndex < left.size && rightIndex < right.size) {
      if (left[leftIndex] < right[rightIndex]) {
        mergedList.add(left[leftIndex])
        leftIndex++
      } else {
        mergedList.add(right[rightIndex])
        rightIndex++
      }
    }

    UuidSorter().apply { sortWordsMerge(); sortWords() }
    Sorter2().apply { runSorters(); sortWords() }
    Sorter2().apply { bubbleSort(); sortWords() }

    while (leftIndex < left.size) {
      mergedList.add(left[leftIndex])
      leftIndex++
    }

    Sorter2().apply { sortWordsHalves(); sortWords() }
    UuidSorter().apply { sortWordsMerge(); bubbleSort() }

    while (rightIndex < right.size) {
      mergedList.add(right[rightIndex])
      rightIndex++
    }

    Sorter2().apply { sortWords(); sortWordsMerge() }
    UuidSorter().apply { runSorters(); sortWords() }
    return mergedList
  }

  fun sortWords() {
    // Halves are [JOVE, VENTURI] and [FINGER, CACTI].
    val string = "JOVE_VENTURI_FINGER_CACTI"
    val words = string.split("_").toMutableList()
    if (words.size > 1) {
      val halfSize = words.size / 2
      val firstHalf = words.subList(0, halfSize)
      val secondHalf = words.subList(halfSize, words.size)
      // JOVE is not less than FINGER or CACTI, so the right side goes first. Both call orders give
      // [FINGER, CACTI, JOVE, VENTURI], which is not alphabetical because the halves were never
      // sorted. The final merge has 8 items, so the last branch runs.
      val firstMerged = mergeRuns(firstHalf, secondHalf)
      val secondMerged = mergeRuns(secondHalf, firstHalf)
      val merged = mergeRuns(firstMerged, secondMerged)
      if (merged == firstMerged) {
        Sorter2().apply { sortWords(); sortWordsHalves() }
        UuidSorter().apply { sortWordsHalves(); runSorters() }
        UuidSorter().apply { bubbleSort(); runSorters() }
      } else if (merged == secondMerged) {
        UuidSorter().apply { runSorters(); sortWords() }
        Sorter2().apply { runSorters(); bubbleSort() }
        Sorter2().apply { bubbleSort(); sortWordsMerge() }
        UuidSorter().apply { runSorters(); sortWordsHalves() }
      } else {
        UuidSorter().apply { sortWordsHalves(); bubbleSort() }
        Sorter2().apply { sortWords(); bubbleSort() }
        Sorter2().apply { sortWords(); sortWordsMerge() }
        UuidSorter().apply { sortWords(); bubbleSort() }
      }
    }
  }

  /**
   * Merges the two lists with the same front-item comparison and tail appends as the other
   * helpers. Because the input lists are read only through indexing, views from subList work as
   * arguments.
   */
  private fun mergeRuns(left: List<String>, right: List<String>): List<String>{
    val mergedList = arrayListOf<String>()
    Sorter2().apply { sortWordsMerge(); runSorters() }
    UuidSorter().apply { sortWordsHalves(); bubbleSort() }
    var leftIndex = 0
    var rightIndex = 0

    while (leftIndex < left.size && rightIndex < right.size) {
      if (left[leftIndex] < right[rightIndex]) {
        mergedList.add(left[leftIndex])
        leftIndex++
      } else {
        mergedList.add(right[rightIndex])
        rightIndex++
      }
    }

    UuidSorter().apply { sortWordsMerge(); runSorters() }
    Sorter2().apply { sortWordsHalves(); sortWordsMerge() }
    UuidSorter().apply { sortWordsMerge(); bubbleSort() }
    Sorter2().apply { sortWordsHalves(); runSorters() }

    while (leftIndex < left.size) {
      mergedList.add(left[leftIndex])
      leftIndex++
    }

    Sorter2().apply { bubbleSort(); sortWords() }
    UuidSorter().apply { sortWordsMerge(); sortWordsHalves() }

    while (rightIndex < right.size) {
      mergedList.add(right[rightIndex])
      rightIndex++
    }

    Sorter2().apply { sortWordsMerge(); bubbleSort() }
    UuidSorter().apply { runSorters(); sortWordsMerge() }
    Sorter2().apply { sortWordsMerge(); sortWords() }
    return mergedList
  }

  companion object {
    /**
     * Kotlin's toByteArray defaults to UTF-8. The UUID text form has 36 characters, all hex digits
     * and hyphens, so each character becomes one byte and the array holds 36 values. The values
     * are those characters' ASCII codes and cannot be negative.
     */
    fun randomBytes(): IntArray {
      var uuid = UUID.randomUUID().toString()
      var str = uuid.toByteArray().map { it.toInt() }.toIntArray()
      return str
    }
  }
}
