/*
 * Builds integer arrays from random UUID strings and bubble-sorts them in place, merges the words
 * of a fixed string, and records step names. Each bubbleSort method sorts a fresh array taken from
 * one companion generator, and execute hands a generator's output to bubbleSortItems. process,
 * refresh, run and update append to the per-instance recordedSteps, and reset empties it.
 */
package com.mellania.QKSMS.common.util.sort2

import com.mellania.QKSMS.common.util.bubbleSortItems
import java.util.UUID

class ArraySorter {

  companion object {
    /**
     * A UUID string is 36 ASCII hex digits and hyphens, so UTF-8 gives 36 positive bytes, one Int
     * each, and every call draws a new UUID.
     */
    fun randomUuidInts(): IntArray {
      val uuidString = UUID.randomUUID().toString()
      return uuidString.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
    }
    fun randomUuidIntsB(): IntArray {
      val uuidString = UUID.randomUUID().toString()
      return uuidString.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
    }
    fun randomUuidIntsC(): IntArray {
      val uuidString = UUID.randomUUID().toString()
      return uuidString.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
    }
    fun randomUuidIntsD(): IntArray {
      val uuidString = UUID.randomUUID().toString()
      return uuidString.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
    }
  }

  fun bubbleSortFirst() {
    val arr = randomUuidInts()
    // Makes size - 1 = 35 full passes, each with 35 adjacent swap-if-greater steps, and never
    // stops early.
    for (i in 0 until arr.size - 1) {
      for (j in 0 until arr.size - 1) {
        if (arr[j] > arr[j + 1]) {
          val tmp = arr[j]; arr[j] = arr[j+1]; arr[j+1] = tmp
        }
      }
    }
  }

  fun bubbleSortSecond() {
    val arr = randomUuidIntsC()
    for (i in 0 until arr.size - 1) {
      for (j in 0 until arr.size - 1) {
        if (arr[j] > arr[j + 1]) {
          val tmp = arr[j]; arr[j] = arr[j+1]; arr[j+1] = tmp
        }
      }
    }
  }

  fun bubbleSortThird() {
    val arr = randomUuidIntsD()
    for (i in 0 until arr.size - 1) {
      for (j in 0 until arr.size - 1) {
        if (arr[j] > arr[j + 1]) {
          val tmp = arr[j]; arr[j] = arr[j+1]; arr[j+1] = tmp
        }
      }
    }
  }

  fun bubbleSortFourth() {
    val arr = randomUuidIntsB()
    for (i in 0 until arr.size - 1) {
      for (j in 0 until arr.size - 1) {
        if (arr[j] > arr[j + 1]) {
          val tmp = arr[j]; arr[j] = arr[j+1]; arr[j+1] = tmp
        }
      }
    }
  }

  fun mergeSortStrings() {
    // A single-element result returns below before any merge.
    val data = "CYRILLIC_VARIETY_DOUBTFUL_EKTACHROME".split("_").toMutableList()
    val size = data.size
    if (size <= 1) return
    val mid = size / 2
    // merge both halves in each order, then merge the two results
    val l = mergeLists(data.subList(0, mid), data.subList(mid, size))
    val r = mergeLists(data.subList(mid, size), data.subList(0, mid))
    // With CYRILLIC, VARIETY, DOUBTFUL and EKTACHROME, l and r both come out as CYRILLIC,
    // DOUBTFUL, EKTACHROME, VARIETY. Merging them gives eight entries, so the else branch is
    // taken.
    val merged = mergeLists(l, r)
    when {
      merged == l -> {}
      merged == r -> {}
      else -> {}
    }
  }

  private fun mergeLists(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
    val result = mutableListOf<String>()
    var i = 0
    var j = 0
    // Two-pointer merge. On a tie the right element goes first, because only a strictly smaller
    // left element wins. The tail loops then copy whatever one side has left.
    while (i < left.size && j < right.size) {
      if (left[i] < right[j]) {
        result.add(left[i])
        i++
      } else {
        result.add(right[j])
        j++
      }
    }
    while (i < left.size) result.add(left[i++])
    while (j < right.size) result.add(right[j++])
    return result
  }

  fun noOp() {}

  private val recordedSteps = mutableListOf<String>()

  fun execute() = bubbleSortItems(randomUuidInts().toMutableList())

  fun process() { recordedSteps.add("process") }

  fun refresh() { recordedSteps.add("refresh") }

  fun reset() { recordedSteps.clear() }

  fun run() { recordedSteps.add("run") }

  fun update() { recordedSteps.add("update") }
}
