/*
 * Runs three fixed passes, each creating three fresh sorter helper objects and calling two methods
 * on each in a set order; the passes return nothing and share no local objects. The functions
 * after the companion declaration share stepLog: prepare and run each append one marker, and
 * cleanup empties it.
 */
package app.sorting12

import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import app.sorting11.SortBenchmark

/**
 * Runs fixed sequences of calls on sorter helpers.
 */
class ConversationTasks {

  fun runFirstPass() {
    val mixed = MixedSorter()
    mixed.sortClassName()
    mixed.bubbleSort()

    val quick = QuickSorter2()
    quick.sortStringsMergeAlt()
    quick.sortStringsMerge()

    val bench = SortBenchmark()
    bench.runSortChecks()
    bench.sortCanonicalNameByQuick()
  }

  fun runSecondPass() {
    val bench = SortBenchmark()
    bench.sortCanonicalNameByQuick()
    bench.runTraceSort()

    val quick = QuickSorter2()
    quick.sortClassNameBytes()
    quick.sortStringsMerge()

    val random = RandomSortHelper()
    random.mergeSortWordsTwo()
    random.sortPassTwo()
  }

  fun runThirdPass() {
    val bench = SortBenchmark()
    bench.runTraceSort()
    bench.runMergeSort()

    val mixed = MixedSorter()
    mixed.sortClassName()
    mixed.bubbleSort()

    val random = RandomSortHelper()
    random.sortPassTwo()
    random.sortPassThree()
  }

  companion object

    fun cleanup() { stepLog.clear() }

    fun prepare() { stepLog.add("prepare") }

    fun run() { stepLog.add("run") }

    /**
     * Grows by one entry per prepare or run call and is emptied by cleanup.
     */
    private val stepLog = mutableListOf<String>()
}
