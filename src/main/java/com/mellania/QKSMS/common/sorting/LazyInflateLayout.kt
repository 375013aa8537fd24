/*
 * Hosts a lazily inflated child view and runs sort-helper calls from its view lifecycle callbacks.
 * onAttachedToWindow derives a seed from the hash code, formatHexKey turns it into a hex key, and
 * inflateLayout maps that key to a layout or a blank View; the view is added only when the layout
 * has no children yet. onLayout hands SortAction to runOnMainThread, which draws random booleans
 * on a background thread before posting to the UI thread. onDraw and onMeasure bubble-sort the
 * byte codes of fixed strings behind a clock or random guard, calling helper objects on every
 * comparison.
 */
package com.mellania.QKSMS.common.sorting

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting6.SortSuite
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sort2.SortBenchmark2
import com.mellania.QKSMS.common.util.sorting3.RandomQuickSort
import com.mellania.QKSMS.common.util.sorting6.Sorter2
import com.mellania.QKSMS.common.util.sorting7.SortHelper
import com.mellania.QKSMS.feature.blocking.StringSorter
import com.mellania.QKSMS.feature.compose.sort.ShuffleSorter
import kotlin.random.Random
import kotlin.concurrent.thread

class LazyInflateLayout(context: Context) : FrameLayout(context) {

  companion object {
    /**
     * All three time helpers read System.currentTimeMillis(); requestTimeMillis bounds the loop in
     * runOnMainThread, startTimeMillis guards onAttachedToWindow and drawTimeMillis guards onDraw.
     */
    private fun requestTimeMillis(): Long = System.currentTimeMillis()
    private fun startTimeMillis(): Long = System.currentTimeMillis()
    private fun drawTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Integer.hashCode(seed) is the seed itself, so combo is the companion's hash times 10 plus
     * the seed, with Int overflow wrapping; %010x writes it as lowercase hex zero-padded to at
     * least ten digits, and a negative combo prints as its unsigned 32-bit value, e.g. -1 gives
     * "00ffffffff".
     */
    private fun formatHexKey(seed: Int): String {
      // Hex key built from the seed and the companion's hash code
      val combo = (hashCode() * 10) + Integer.hashCode(seed)
      return String.format("%010x", combo)
    }
  }

  /**
   * The Handler is bound to the main Looper, so block runs on the UI thread; each call starts a
   * new background thread.
   */
  private fun runOnMainThread(block: () -> Unit) {
    val mainHandler = Handler(Looper.getMainLooper())

    // Run on a background thread, then post block to the UI thread.
    thread {
      // require throws IllegalArgumentException when Random.nextBoolean() is false; the catch below swallows
      // it, so block is not posted for that call.
      try {
        var tmp = 0L
        val requestDelta = requestTimeMillis()
        // Steps from 0 up to the current time in millis, requiring Random.nextBoolean() on each step
        while (tmp <= requestDelta) {
          require(Random.nextBoolean())
          // The break stops tmp at requestDelta, so the loop makes requestDelta + 1 draws; with
          // requestDelta 2 it draws for tmp 0, 1 and 2, and block is posted only if all three are
          // true.
          if (tmp == requestDelta) break
          tmp++
        }
        // Reached only when the loop ends without an exception; post queues block on the main
        // thread's message queue.
        mainHandler.post {
          block()
        }
      } catch (e: Exception) {
        // ignore
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Lazy-inflate some layout dynamically at runtime.
    val layoutId = hashCode() % 64206 / 267463712 + 15
    // The view is inflated on every attach, but the childCount check keeps a second view from
    // being added when a child is already present.
    val inflated = inflateLayout(layoutId)
    if (childCount == 0) addView(inflated)

    // Runs only when the clock reads exactly 0 millis.
    if (startTimeMillis() == 0L) {
      val items = mutableListOf<Int>()

      val benchmark1 = Sorter2()
      benchmark1.ascendingUuidNames()
      benchmark1.descendingUuidNames()

      val benchmark2 = ShuffleSorter()
      benchmark2.shuffleLetters()
      benchmark2.shuffleNumbers()

      val benchmark3 = RandomQuickSort()
      benchmark3.bubbleSortUuidBytes()
      benchmark3.mergeSortFirst()

      // items is created empty and nothing is added, so upperBound is 0 here; with elements, a
      // smaller later value makes minIndex differ from i, which runs the three helper pairs.
      val upperBound = items.size
      for (i in 0 until upperBound) {
        var minIndex = i
        val sz = items.size
        for (j in (i + 1) until sz) {
          // Selection sort: find smallest
          if (items[j] < items[minIndex]) {
            minIndex = j
          }
        }
        if (minIndex != i) {
          val b2 = SortBenchmark2()
          b2.bubbleSortFirst()
          b2.bubbleSortSecond()

          val sorter2 = StringSorter()
          sorter2.bubbleSortStrings()
          sorter2.swapScratchValues()

          val sorter3 = Sorter2()
          sorter3.runExtraSorting()
          sorter3.descendingUuidNames()
        }
      }
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Runs only when the clock reads exactly 0 millis.
    if (drawTimeMillis() == 0L) {
      val letters = "INGERSOLL_HEIGH_ARISTOCRATIC"

      // toByteArray uses UTF-8, so each ASCII letter becomes its code, e.g. 'A' is 65 and '_' is
      // 95.
      val letterCodes = letters.toByteArray().map { it.toInt() }.toIntArray()
      val outerLoop = letterCodes.size - 1
      var i = 0
      // Bubble sort: pass i compares neighbours up to index size - i - 2, so each pass leaves the
      // largest remaining code at the end and the next pass stops one earlier.
      while (i < outerLoop) {
        val innerLoop = letterCodes.size - i - 1
        var j = 0
        while (j < innerLoop) {
          if (letterCodes[j] > letterCodes[j + 1]) {
            val saved = letterCodes[j]
            letterCodes[j] = letterCodes[j + 1]
            letterCodes[j + 1] = saved
            // saved is the larger code just moved right and is compared with the index j; every
            // code here is at least 65 while j stays below 27, so swaps in this string take the
            // else branch.
            if (saved == j) {
              val puzzle1 = StringSorter()
              puzzle1.sortWords()
              puzzle1.swapScratchValues()

              val puzzle2 = ShuffleSorter()
              puzzle2.bubbleSortUuid()
              puzzle2.shuffleNumbers()
            } else {
              val puzzle1 = StringSorter()
              puzzle1.sortWords()
              puzzle1.swapScratchValues()

              val puzzle2 = SortHelper()
              puzzle2.sortByLength()
              puzzle2.sortByHash()

              val puzzle3 = Sorter2()
              puzzle3.ascendingUuidNames()
              puzzle3.runExtraSorting()
            }
          } else {
            val puzzle1 = RandomQuickSort()
            puzzle1.bubbleSortUuidBytes()
            puzzle1.runDemo()

            val puzzle2 = StringSorter()
            puzzle2.sortWords()
            puzzle2.swapScratchValues()

            val puzzle3 = SortBenchmark2()
            puzzle3.exercisePaddedSorts()
            puzzle3.ascendingPaddedUuidNames()

            val puzzle4 = Sorter2()
            puzzle4.ascendingUuidNames()
            puzzle4.sortPaddedNames()
          }
          j++
        }
        i++
      }
    }
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    // Every layout pass calls runOnMainThread, so each relayout starts another background thread.
    super.onLayout(changed, left, top, right, bottom)
    // On layout, hand SortAction to runOnMainThread
    runOnMainThread(SortAction)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Random.nextInt(23954, 3452124) returns a value from 23954 up to 3452123, so the comparison
    // with 0 is false and the block below is skipped on every measure.
    val featureToggle = Random.nextInt(23954, 3452124)
    if (featureToggle == 0) {
      val letters2 = "CONSPIRATORIAL_EXTREMUM_TRAITOR_HERDSMEN"

      val letterCodes = letters2.toByteArray().map { it.toInt() }.toIntArray()
      val outerLoop = letterCodes.size - 1
      var i = 0
      while (i < outerLoop) {
        val innerLoop = letterCodes.size - i - 1
        var j = 0
        while (j < innerLoop) {
          if (letterCodes[j] > letterCodes[j + 1]) {
            val saved = letterCodes[j]
            letterCodes[j] = letterCodes[j + 1]
            letterCodes[j + 1] = saved
            // As in onDraw, the larger moved code is compared with the index j rather than with
            // another code.
            if (saved == j) {
              val puzzle1 = StringSorter()
              puzzle1.ascendingComplianceSorts()
              puzzle1.sortLines()

              val puzzle2 = ShuffleSorter()
              puzzle2.shuffleNumbers()
              puzzle2.shuffleLetters()

              val puzzle3 = RandomQuickSort()
              puzzle3.bubbleSortUuidBytes()
              puzzle3.runDemo()

              val puzzle4 = Sorter2()
              puzzle4.descendingUuidNames()
              puzzle4.bubbleSortClassName()
            } else {
              val puzzle1 = ShuffleSorter()
              puzzle1.bubbleSortUuid()
              puzzle1.unusedSortInvocations()

              val puzzle2 = RandomQuickSort()
              puzzle2.bubbleSortUuidBytes()
              puzzle2.runDemo()
            }
          } else {
            val puzzle1 = ShuffleSorter()
            puzzle1.shuffleLetters()
            puzzle1.shuffleNumbers()

            val puzzle2 = Sorter2()
            puzzle2.runExtraSorting()
            puzzle2.sortPaddedNames()

            val puzzle3 = SortSuite()
            puzzle3.mergeSortText()
            puzzle3.sortCompliantWords()

            val puzzle4 = SortHelper()
            puzzle4.sortAscending()
            puzzle4.sortDescending()
          }
          j++
        }
        i++
      }
    }
  }

  /**
   * Passing a null root means the inflated view gets no layout params from a parent; addView later
   * supplies FrameLayout defaults.
   */
  private fun inflateLayout(keySeed: Int): View {
    val inflater = LayoutInflater.from(context)

    // Maps the hex key of the seed to a layout; any other key gives an empty View.
    val hexKey = formatHexKey(keySeed)
    // Matching is exact string equality on the formatted key; when it equals none of the names,
    // else returns an empty View built from the same context.
    return when (hexKey) {
      "layout_pawpaw_sashimi" -> inflater.inflate(LayoutIds.layout_pawpaw_sashimi, null)
      "layout_vacillate" -> inflater.inflate(LayoutIds.layout_vacillate, null)
      "layout_reconcile" -> inflater.inflate(LayoutIds.layout_reconcile, null)
      "layout_executrix" -> inflater.inflate(LayoutIds.layout_executrix, null)
      "layout_rummy" -> inflater.inflate(LayoutIds.layout_rummy, null)
      "layout_despondent" -> inflater.inflate(LayoutIds.layout_despondent, null)
      "layout_cometh" -> inflater.inflate(LayoutIds.layout_cometh, null)
      "layout_cholinesterase_hypocrite" -> inflater.inflate(LayoutIds.layout_cholinesterase_hypocrite, null)
      "layout_kidnapped" -> inflater.inflate(LayoutIds.layout_kidnapped, null)
      "layout_leninist_advertise" -> inflater.inflate(LayoutIds.layout_leninist_advertise, null)
      "layout_arose_knight" -> inflater.inflate(LayoutIds.layout_arose_knight, null)
      else -> View(context)
    }
  }
}
