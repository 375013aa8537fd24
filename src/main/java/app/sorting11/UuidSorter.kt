/*
 * Sorts the ASCII bytes of freshly generated random UUID strings and a fixed underscore-separated
 * word list, creating new helper instances and calling their setup, bind, measure, refresh and
 * reset methods as each step runs. Each bubble-sort method takes its own byte array from a
 * companion generator, sorts it in place and picks a helper sequence for each comparison.
 * sortStrings splits its input and combines the halves through the private merge. A second group
 * of one-line methods records step names in a log or replaces a stored list with sorted codes, and
 * only those two fields persist between calls.
 */
package app.sorting11

import com.mellania.QKSMS.common.sort.SortHelper
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.sorting.quick.QuickSorter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.widget.ViewHelper
import com.mellania.QKSMS.feature.compose.sorting.SortBenchmark
import java.util.UUID

/**
 * Has no constructor parameters; stepLog and sortedEntries are initialized during construction,
 * before any method can run.
 */
class UuidSorter {

    fun bubbleSortFirstUuid() {
        // The array is a new copy on each call, so sorting it in place changes nothing outside
        // this method. A UUID string has 36 ASCII characters, so n is 36.
        val bytes = uuidBytesTwo()
        val n = bytes.size
        var i = 0
        // Every pass scans all n - 1 adjacent pairs, with no shrinking bound and no early exit, so
        // for n = 36 the inner body runs 35 × 35 = 1225 times whatever the input order.
        while (i < n - 1) {
            var j = 0
            while (j < n - 1) {
                // A swap moves the larger value to j + 1, so large values move right; after k
                // passes the k largest values are in their final places.
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // tmp holds the value just moved to j + 1 and is compared with the loop index,
                    // not with another element, to choose which helper sequence runs.
                    if (tmp == j) {
                        val quick = QuickSorter()
                        quick.bindViews()
                        quick.runMixedDemo()
                        val view = ViewHelper()
                        view.setupViews()
                        view.resetViews()
                        val sort = SortHelper()
                        sort.resetViews()
                        sort.bubbleSort()
                        val bench = SortBenchmark()
                        bench.refreshViews()
                        bench.setupViews()
                    } else {
                        val quick = QuickSorter()
                        quick.refreshViews()
                        quick.runMixedDemo()
                        val view = ViewHelper()
                        view.measureViews()
                        view.refreshViews()
                    }
                } else {
                    // Pairs already in order take this branch, and so do equal neighbours; because
                    // the test is a strict >, duplicates are never swapped and the sort is stable.
                    val bench = SortBenchmark()
                    bench.resetViews()
                    bench.setupViews()
                    val sort = SortHelper()
                    sort.setupViews()
                    sort.resetViews()
                    val quick = QuickSorter()
                    quick.runMixedDemo()
                    quick.bindViews()
                    val view = ViewHelper()
                    view.resetViews()
                    view.refreshViews()
                }
                j++
            }
            i++
        }
    }

    fun bubbleSortSecondUuid() {
        // Uses the same pass structure as bubbleSortFirstUuid on an independently generated UUID,
        // so the two methods sort different data.
        val bytes = uuidBytesOne()
        val n = bytes.size
        var i = 0
        while (i < n - 1) {
            var j = 0
            while (j < n - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    if (tmp == j) {
                        val sort = SortHelper()
                        sort.setupViews()
                        sort.measureViews()
                        val view = ViewHelper()
                        view.bindViews()
                        view.measureViews()
                        val quick = QuickSorter()
                        quick.runMixedDemo()
                        quick.refreshViews()
                    } else {
                        val view = ViewHelper()
                        view.bindViews()
                        view.refreshViews()
                        val sort = SortHelper()
                        sort.refreshViews()
                        sort.setupViews()
                    }
                } else {
                    val view = ViewHelper()
                    view.resetViews()
                    view.bindViews()
                    val sort = SortHelper()
                    sort.measureViews()
                    sort.refreshViews()
                    val bench = SortBenchmark()
                    bench.resetViews()
                    bench.bindViews()
                    val quick = QuickSorter()
                    quick.bindViews()
                    quick.measureViews()
                }
                j++
            }
            i++
        }
    }

    fun sortStrings() {
        // Splitting on underscores gives three words, so size is 3 and mid is 1: the left half is
        // [SALVATION] and the right half is [PATHFIND, GAUZY].
        val input = "SALVATION_PATHFIND_GAUZY"
        val items = input.split("_").toMutableList()
        val size = items.size
        // A single word needs no merging, so the method returns before any helper is touched.
        if (size <= 1) {
            return
        }
        val mid = size / 2
        // merge takes the smaller head each time. Here SALVATION is larger than both PATHFIND and
        // GAUZY, so first = [PATHFIND, GAUZY, SALVATION]. The subList results are views backed by
        // items, which is not modified while they are read.
        val first = merge(items.subList(0, mid), items.subList(mid, size))
        // Reversing the arguments changes which side wins ties and which side's leftovers are
        // appended. This call also gives [PATHFIND, GAUZY, SALVATION], because PATHFIND and GAUZY
        // each precede SALVATION.
        val second = merge(items.subList(mid, size), items.subList(0, mid))
        // Merging the two results keeps every element of both, so sorted holds six words while
        // first and second hold three each. List equality compares size and then each element, and
        // that decides the branch below.
        val sorted = merge(first, second)
        if (sorted == first) {
            val view = ViewHelper()
            view.bindViews()
            view.refreshViews()
            val bench = SortBenchmark()
            bench.setupViews()
            bench.refreshViews()
            val sort = SortHelper()
            sort.measureViews()
            sort.bindViews()
            val quick = QuickSorter()
            quick.refreshViews()
            quick.runMixedDemo()
        } else if (sorted == second) {
            val bench = SortBenchmark()
            bench.refreshViews()
            bench.resetViews()
            val quick = QuickSorter()
            quick.runMixedDemo()
            quick.measureViews()
        } else {
            val sort = SortHelper()
            sort.resetViews()
            sort.refreshViews()
            val view = ViewHelper()
            view.setupViews()
            view.measureViews()
            val quick = QuickSorter()
            quick.bindViews()
            quick.resetViews()
            val bench = SortBenchmark()
            bench.refreshViews()
            bench.bindViews()
        }
    }

    fun bubbleSortThirdUuid() {
        // Uses the same bubble-sort pattern on a third independent UUID. A UUID contains four
        // hyphens and repeated hex digits, so equal neighbours are common and fall to the
        // non-swapping branch.
        val bytes = uuidBytesThree()
        val n = bytes.size
        var i = 0
        while (i < n - 1) {
            var j = 0
            while (j < n - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    if (tmp == j) {
                        val sort = SortHelper()
                        sort.measureViews()
                        sort.refreshViews()
                        val bench = SortBenchmark()
                        bench.resetViews()
                        bench.bindViews()
                        val quick = QuickSorter()
                        quick.refreshViews()
                        quick.measureViews()
                        val view = ViewHelper()
                        view.setupViews()
                        view.refreshViews()
                    } else {
                        val bench = SortBenchmark()
                        bench.bindViews()
                        bench.setupViews()
                        val view = ViewHelper()
                        view.refreshViews()
                        view.setupViews()
                        val sort = SortHelper()
                        sort.measureViews()
                        sort.refreshViews()
                        val quick = QuickSorter()
                        quick.setupViews()
                        quick.refreshViews()
                    }
                } else {
                    val view = ViewHelper()
                    view.bindViews()
                    view.resetViews()
                    val sort = SortHelper()
                    sort.refreshViews()
                    sort.bindViews()
                    val bench = SortBenchmark()
                    bench.refreshViews()
                    bench.setupViews()
                }
                j++
            }
            i++
        }
    }

    // Merges two lists by repeatedly taking the smaller head element, then appends the leftovers.
    private fun merge(left: List<String>, right: List<String>): List<String> {
        // Every element of both inputs is added exactly once across the three loops, so the output
        // size is always left.size + right.size.
        val output = ArrayList<String>()
        val view = ViewHelper()
        view.measureViews()
        view.bindViews()
        val sort = SortHelper()
        sort.resetViews()
        sort.refreshViews()
        val quick = QuickSorter()
        quick.resetViews()
        quick.refreshViews()
        val bench = SortBenchmark()
        bench.resetViews()
        bench.bindViews()
        var x = 0
        var y = 0
        // Uses String compareTo, which orders by UTF-16 code units, so uppercase letters sort
        // before lowercase ones. When the two heads are equal, the right element is taken first.
        while (x < left.size && y < right.size) {
            if (left[x] < right[y]) {
                output.add(left[x])
                x++
            } else {
                output.add(right[y])
                y++
            }
        }
        val quickLeft = QuickSorter()
        quickLeft.setupViews()
        quickLeft.refreshViews()
        val sortHelper = SortHelper()
        sortHelper.setupViews()
        sortHelper.resetViews()
        val benchLeft = SortBenchmark()
        benchLeft.setupViews()
        benchLeft.bindViews()
        val viewLeft = ViewHelper()
        viewLeft.bindViews()
        viewLeft.measureViews()
        // At most one of this loop and the one below adds anything, because the first loop stops
        // only when one side is used up.
        while (x < left.size) {
            output.add(left[x])
            x++
        }
        val bench1 = SortBenchmark()
        bench1.refreshViews()
        bench1.bindViews()
        val quick1 = QuickSorter()
        quick1.bindViews()
        quick1.setupViews()
        val sort1 = SortHelper()
        sort1.measureViews()
        sort1.resetViews()
        val view1 = ViewHelper()
        view1.bindViews()
        view1.setupViews()
        while (y < right.size) {
            output.add(right[y])
            y++
        }
        val quick2 = QuickSorter()
        quick2.runMixedDemo()
        quick2.refreshViews()
        val view2 = ViewHelper()
        view2.refreshViews()
        view2.measureViews()
        val sort2 = SortHelper()
        sort2.measureViews()
        sort2.bindViews()
        return output
    }

    /**
     * The three generators are identical. Each call builds a new random UUID, so repeated calls
     * return different arrays.
     */
    companion object {

        fun uuidBytesOne(): IntArray {
            val uuid = UUID.randomUUID().toString()
            // Each UTF-8 byte is widened with toInt. The characters are ASCII hex digits and
            // hyphens, so no value is negative and the array length is 36.
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        fun uuidBytesTwo(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        fun uuidBytesThree(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Appends its own name to stepLog. a, b, c, d, emitReport and touchHelpers only record a step,
     * and clearCache empties the log.
     */
    fun a() { stepLog.add("a") }

    fun b() { stepLog.add("b") }

    /**
     * also passes the sorting helper the same collection that is then mapped, so sortedEntries
     * keeps whatever order the helper leaves. Each call replaces the previous list rather than
     * adding to it.
     */
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun c() { stepLog.add("c") }

    /**
     * Clears only stepLog; sortedEntries keeps the last sorted result.
     */
    fun clearCache() { stepLog.clear() }

    fun d() { stepLog.add("d") }

    fun emitReport() { stepLog.add("emitReport") }

    /**
     * Follows the same pattern as bubbleSort with a different helper. Whichever of the three
     * sorting methods ran last decides sortedEntries.
     */
    fun quickSortUuid() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    fun sort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun touchHelpers() { stepLog.add("touchHelpers") }

    /**
     * Declared after the methods but initialized in the constructor, so it exists before any
     * method is called. It is private and is changed only by the step methods and clearCache.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Stays empty until bubbleSort, quickSortUuid or sort runs.
     */
    private var sortedEntries: List<String> = emptyList()
}
