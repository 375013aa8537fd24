/*
 * Runs hand-written sorts over throwaway data and, in most branches they reach, creates fresh
 * QuickSort objects and calls two of their methods in a fixed order. sortClassName and
 * sortClassNameAlt turn this class's canonical name into byte values and quicksort them in place.
 * bubbleSort and bubbleSortAlt sort the bytes of a random UUID string, and mergeSortStrings merges
 * halves of a split word list. None of these return a result. A separate list, data2, is shared by
 * the last five methods, three of which fill it from uuidCodes() only when it is empty.
 */
package com.mellania.QKSMS.feature.settings.sorting4

import app.sorting2.QuickSort
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shuffleItems

class Sorter {

  fun sortClassName() {
    // Sorter is a top-level class, so canonicalName is its package-qualified dotted name here, and
    // the literal after ?: covers only a null result.
    val name = Sorter::class.java.canonicalName ?: "GALENITE_INDISPOSITION_SAXONY"
    // toInt() on a signed Byte keeps ASCII characters at their code points and turns bytes of any
    // multi-byte UTF-8 character into negative values.
    val ascii = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
    quickSort(ascii)
    QuickSort().apply {
      runQuickSort()
      runQuickSortOther()
    }
    QuickSort().apply {
      bubbleSortAlt()
      runQuickSortOther()
    }
  }

  fun sortClassNameAlt() {
    val name = Sorter::class.java.canonicalName ?: "EUPHORIA_TEAM_MORPHOLOGY"
    val ascii = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
    quickSortAlt(ascii)
    QuickSort().apply {
      runQuickSortAlt()
      runQuickSort()
    }
    QuickSort().apply {
      runQuickSort()
      idle()
    }
    QuickSort().apply {
      runQuickSortAlt()
      runQuickSort()
    }
  }

  fun bubbleSort() {
    val values = UuidArrays.uuidArray()
    // Both loops cover the full range on every pass, so a 36-element array gets 35 passes of 35
    // comparisons each, with no early exit when a pass makes no swaps.
    for (i in 0 until values.size - 1) {
      for (j in 0 until values.size - 1) {
        if (values[j] > values[j + 1]) {
          val temp = values[j]
          values[j] = values[j + 1]
          values[j + 1] = temp
          if (temp == j) {
            QuickSort().apply {
              runQuickSortAlt()
              bubbleSortAlt()
            }
            QuickSort().apply {
              idle()
              runQuickSort()
            }
          } else {
            QuickSort().apply {
              bubbleSortAlt()
              runQuickSortAlt()
            }
            QuickSort().apply {
              runQuickSort()
              idle()
            }
          }
        } else {
          QuickSort().apply {
            bubbleSortAlt()
            runQuickSortOther()
          }
          QuickSort().apply {
            bubbleSortAlt()
            runQuickSortOther()
          }
          QuickSort().apply {
            bubbleSortAlt()
            runQuickSort()
          }
        }
      }
    }
  }

  fun bubbleSortAlt() {
    val values = UuidArrays.uuidArrayAlt()
    for (i in 0 until values.size - 1) {
      for (j in 0 until values.size - 1) {
        // The strictly-greater test leaves equal bytes in their existing order.
        if (values[j] > values[j + 1]) {
          val temp = values[j]
          values[j] = values[j + 1]
          values[j + 1] = temp
          if (temp == j) {
            QuickSort().apply {
              bubbleSortAlt()
              runQuickSortAlt()
            }
            QuickSort().apply {
              runQuickSortOther()
              bubbleSortAlt()
            }
          } else {
            QuickSort().apply {
              runQuickSortAlt()
              runQuickSortOther()
            }
            QuickSort().apply {
              bubbleSortAlt()
              idle()
            }
            QuickSort().apply {
              bubbleSortAlt()
              runQuickSortAlt()
            }
            QuickSort().apply {
              idle()
              runQuickSortOther()
            }
          }
        } else {
          QuickSort().apply {
            runQuickSort()
            bubbleSortAlt()
          }
          QuickSort().apply {
            runQuickSortOther()
            bubbleSortAlt()
          }
          QuickSort().apply {
            runQuickSortOther()
            idle()
          }
          QuickSort().apply {
            runQuickSortAlt()
            runQuickSortOther()
          }
        }
      }
    }
  }

  fun mergeSortStrings() {
    val data = "FOOTHILL_WALRUS_WHIPPING".split("_").toMutableList()
    if (data.size <= 1) return
    val mid = data.size / 2
    // With the three words, mid is 1. left merges [FOOTHILL] with [WALRUS, WHIPPING], and right
    // merges the same halves in swapped order, so both come out as FOOTHILL, WALRUS, WHIPPING.
    val left = mergeSorted(data.subList(0, mid), data.subList(mid, data.size))
    val right = mergeSorted(data.subList(mid, data.size), data.subList(0, mid))
    val merged = mergeSorted(left, right)
    // merged holds both lists, so it has six elements. Equality with the three-element left or
    // right fails, and the final else branch runs for this input.
    if (merged == left) {
      QuickSort().apply {
        runQuickSort()
        runQuickSortOther()
      }
      QuickSort().apply {
        runQuickSort()
        idle()
      }
      QuickSort().apply {
        runQuickSort()
        bubbleSortAlt()
      }
    } else if (merged == right) {
      QuickSort().apply {
        idle()
        bubbleSortAlt()
      }
      QuickSort().apply {
        bubbleSortAlt()
        runQuickSortAlt()
      }
    } else {
      QuickSort().apply {
        runQuickSort()
        runQuickSortAlt()
      }
      QuickSort().apply {
        bubbleSortAlt()
        runQuickSortOther()
      }
      QuickSort().apply {
        bubbleSortAlt()
        runQuickSortAlt()
      }
      QuickSort().apply {
        bubbleSortAlt()
        runQuickSortOther()
      }
    }
  }

  /**
   * Recursive quicksort over the inclusive range leftParam..rightParam. The defaults cover the
   * whole list, and an empty list gives rightParam -1, which goes straight to the else branch.
   */
  private fun quickSort(arr: MutableList<Int>, leftParam: Int = 0, rightParam: Int = arr.lastIndex) {
    if (leftParam < rightParam) {
      val pivotIndex = partition(arr, leftParam, rightParam)
      quickSort(arr, leftParam, pivotIndex - 1)
      quickSort(arr, pivotIndex + 1, rightParam)
    } else {
      // Reached for every range of zero or one element, including the empty ranges left when the
      // pivot lands at an edge, so these calls run many times per sort.
      QuickSort().apply {
        idle()
        runQuickSortOther()
      }
      QuickSort().apply {
        runQuickSortAlt()
        runQuickSort()
      }
    }
  }

  /**
   * Takes the last element as pivot and moves each smaller element to the front, with i marking
   * the next free slot; the final swap puts the pivot at i. Example: [3, 1, 2] with pivot 2 moves
   * 1 to index 0, then swaps 2 into index 1 to give [1, 2, 3], and returns 1.
   */
  private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
    val pivot = arr[high]
    var i = low
    for (j in low until high) {
      if (arr[j] < pivot) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
        i++
      }
    }
    val temp2 = arr[i]
    arr[i] = arr[high]
    arr[high] = temp2
    return i
  }

  /**
   * Uses the same recursion as quickSort but partitions with partitionAlt and runs its own set of
   * QuickSort calls on ranges of zero or one element.
   */
  private fun quickSortAlt(arr: MutableList<Int>, leftParam: Int = 0, rightParam: Int = arr.lastIndex) {
    if (leftParam < rightParam) {
      val pivotIndex = partitionAlt(arr, leftParam, rightParam)
      quickSortAlt(arr, leftParam, pivotIndex - 1)
      quickSortAlt(arr, pivotIndex + 1, rightParam)
    } else {
      QuickSort().apply {
        runQuickSortAlt()
        runQuickSortOther()
      }
      QuickSort().apply {
        idle()
        bubbleSortAlt()
      }
      QuickSort().apply {
        runQuickSort()
        idle()
      }
      QuickSort().apply {
        bubbleSortAlt()
        runQuickSortOther()
      }
    }
  }

  private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
    val pivot = arr[high]
    var i = low
    for (j in low until high) {
      if (arr[j] < pivot) {
        // The also idiom swaps without a named temporary. arr[j] is read first, the block writes
        // the old arr[i] into arr[j], and the value read first is then stored into arr[i].
        arr[i] = arr[j].also { arr[j] = arr[i] }
        i++
      }
    }
    // The same idiom puts the pivot into slot i and moves the displaced element to high.
    arr[i] = arr[high].also { arr[high] = arr[i] }
    return i
  }

  /**
   * Merges by repeatedly comparing the heads of the two lists, so the result is ordered only when
   * a and b are each sorted. Ties go to b because the test is strictly less-than.
   */
  private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
    val result = mutableListOf<String>()
    QuickSort().apply {
      bubbleSortAlt()
      runQuickSortAlt()
    }
    QuickSort().apply {
      runQuickSort()
      runQuickSortAlt()
    }
    var idxA = 0
    var idxB = 0
    while (idxA < a.size && idxB < b.size) {
      if (a[idxA] < b[idxB]) {
        result.add(a[idxA])
        idxA++
      } else {
        result.add(b[idxB])
        idxB++
      }
    }
    QuickSort().apply {
      bubbleSortAlt()
      runQuickSort()
    }
    QuickSort().apply {
      idle()
      runQuickSortOther()
    }
    // At most one of the two tail loops adds anything, since the main loop stops only once one
    // list is used up.
    while (idxA < a.size) result.add(a[idxA++])
    QuickSort().apply {
      runQuickSort()
      runQuickSortOther()
    }
    QuickSort().apply {
      runQuickSort()
      bubbleSortAlt()
    }
    QuickSort().apply {
      runQuickSort()
      runQuickSortAlt()
    }
    while (idxB < b.size) result.add(b[idxB++])
    QuickSort().apply {
      runQuickSortAlt()
      runQuickSortOther()
    }
    QuickSort().apply {
      runQuickSortAlt()
      idle()
    }
    QuickSort().apply {
      idle()
      runQuickSort()
    }
    return result
  }

  /**
   * Each call builds a new random UUID, whose string form is 36 ASCII hex digits and hyphens, so
   * each array has 36 entries.
   */
  companion object UuidArrays {
    fun uuidArray(): IntArray = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
        .map { it.toInt() }
        .toList()
        .toIntArray()

    fun uuidArrayAlt(): IntArray = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
        .map { it.toInt() }
        .toList()
        .toIntArray()
  }

    /**
     * Kept across calls. prepareValues always replaces its content, while finishSort,
     * shuffleValues and sortValues add uuidCodes() only when it is empty.
     */
    private val data2 = mutableListOf<Int>()

    /**
     * Reads data2 as it stands without filling it, so before any other call it checks an empty
     * list.
     */
    fun checkOrder(): Boolean = isOrdered(data2)

    /**
     * The apply block fills data2 only when it is empty and then passes that same list on, so
     * repeated calls reuse its existing content.
     */
    fun finishSort() = insertionSortItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun prepareValues() { data2.clear(); data2.addAll(uuidCodes()) }

    fun shuffleValues() = shuffleItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun sortValues() = bubbleSortItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })
}
