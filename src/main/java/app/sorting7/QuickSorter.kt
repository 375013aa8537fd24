package app.sorting7

import com.mellania.QKSMS.common.util.sorting6.RandomUuidQuickSort
import com.mellania.QKSMS.common.util.sorting7.SortTasks
import java.util.UUID

class QuickSorter {

    /**
     * Sorts arr in place over low..high inclusive. An empty list arrives with high = -1 and falls
     * to the else branch without touching arr. On input that is already sorted, the last element
     * is always the pivot, so recursion depth grows to the range length.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            SortTasks().also { it.bubbleSortRandomAlt() }.also { it.mergeSortSplit() }
            RandomUuidQuickSort().also { it.sortSecondUuid() }.also { it.sortClassNameBytes() }
        }
    }

    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // The last element is the pivot. Values strictly smaller move to the front, and values
        // equal to the pivot stay on its right.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        // This puts the pivot at index i, its final sorted position, which the caller leaves out
        // of both recursive calls. Example: [3, 1, 2] with pivot 2 becomes [1, 2, 3] and returns
        // 1.
        swapElements(arr, i, high)
        return i
    }

    private fun swapElements(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]
        arr[a] = arr[b]
        arr[b] = tmp
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, hence the fallback.
        val topic = QuickSorter::class.java.canonicalName ?: "EASTERNMOST_INDEMNIFY_RIGHTFUL_DISNEYLAND"
        // toByteArray encodes as UTF-8. ASCII characters give values 0 to 127, while bytes of
        // other characters become negative after toInt.
        val nums = topic.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(nums, 0, nums.size - 1)
        SortTasks().also { it.bubbleSortRandom() }.also { it.bubbleSortRandomAlt() }
        RandomUuidQuickSort().also { it.sortSecondUuid() }.also { it.sortFirstUuid() }
        SortTasks().also { it.mergeSortSplit() }.also { it.runChecks() }
    }

    fun runSortTasks() {
        SortTasks().also { it.sortClassNameBytes() }.also { it.bubbleSortRandomAlt() }
        RandomUuidQuickSort().also { it.sortSecondUuid() }.also { it.runDecoys() }
    }

    fun bubbleSortUuid() {
        val arr = randomUuidDigitsAlt()
        // Each outer pass runs the inner loop over the whole array with no early exit, so 36
        // values cost 35 × 35 comparisons.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        SortTasks().also { it.runChecks() }.also { it.bubbleSortRandom() }
                        RandomUuidQuickSort().also { it.sortFirstUuid() }.also { it.runDecoys() }
                        SortTasks().also { it.mergeSortSplit() }.also { it.bubbleSortRandomAlt() }
                        RandomUuidQuickSort().also { it.sortClassNameBytes() }.also { it.sortFirstUuid() }
                    } else {
                        RandomUuidQuickSort().also { it.runDecoys() }.also { it.sortClassNameBytes() }
                        SortTasks().also { it.mergeSortSplit() }.also { it.bubbleSortRandomAlt() }
                        RandomUuidQuickSort().also { it.sortClassNameBytes() }.also { it.sortSecondUuid() }
                        SortTasks().also { it.sortClassNameBytes() }.also { it.bubbleSortRandom() }
                    }
                } else {
                    RandomUuidQuickSort().also { it.sortThirdUuid() }.also { it.sortClassNameBytes() }
                    SortTasks().also { it.sortClassNameBytes() }.also { it.mergeSortSplit() }
                }
            }
        }
    }

    fun bubbleSortUuidAlt() {
        val arr = randomUuidDigits()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        RandomUuidQuickSort().also { it.sortThirdUuid() }.also { it.sortClassNameBytes() }
                        SortTasks().also { it.mergeSortSplit() }.also { it.bubbleSortRandomAlt() }
                        SortTasks().also { it.bubbleSortRandom() }.also { it.sortClassNameBytes() }
                    } else {
                        RandomUuidQuickSort().also { it.sortThirdUuid() }.also { it.runDecoys() }
                        SortTasks().also { it.bubbleSortRandom() }.also { it.sortClassNameBytes() }
                        SortTasks().also { it.mergeSortSplit() }.also { it.bubbleSortRandom() }
                    }
                } else {
                    SortTasks().also { it.bubbleSortRandomAlt() }.also { it.mergeSortSplit() }
                    RandomUuidQuickSort().also { it.sortFirstUuid() }.also { it.sortSecondUuid() }
                }
            }
        }
    }

    companion object {
        /**
         * The canonical UUID string has 36 characters, hex digits plus four hyphens, so the array
         * always has 36 entries.
         */
        fun randomUuidDigits(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        fun randomUuidDigitsAlt(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    fun quickSortBytes() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        fun quickSortRange(low: Int, high: Int) {
            if (low >= high) return
            var store = low
            for (i in low until high) {
                if (list[i] < list[high]) {
                    swapElements(list, i, store)
                    store++
                }
            }
            swapElements(list, store, high)
            quickSortRange(low, store - 1)
            quickSortRange(store + 1, high)
        }
        quickSortRange(0, list.lastIndex)
        sortedEntries = list.map { it.toString() }
    }

    fun quickSortDigits() {
        val list = MutableList(8) { kotlin.random.Random.nextInt(100) }
        fun quickSortRange(low: Int, high: Int) {
            if (low >= high) return
            var store = low
            for (i in low until high) {
                if (list[i] < list[high]) {
                    swapElements(list, i, store)
                    store++
                }
            }
            swapElements(list, store, high)
            quickSortRange(low, store - 1)
            quickSortRange(store + 1, high)
        }
        quickSortRange(0, list.lastIndex)
        sortedEntries = list.map { it.toString() }
    }

    fun quickSortUuid() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        fun quickSortRange(low: Int, high: Int) {
            if (low >= high) return
            var store = low
            for (i in low until high) {
                if (list[i] < list[high]) {
                    swapElements(list, i, store)
                    store++
                }
            }
            swapElements(list, store, high)
            quickSortRange(low, store - 1)
            quickSortRange(store + 1, high)
        }
        quickSortRange(0, list.lastIndex)
        sortedEntries = list.map { it.toString() }
    }

    fun quickSortWords() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        fun quickSortRange(low: Int, high: Int) {
            if (low >= high) return
            var store = low
            for (i in low until high) {
                if (list[i] < list[high]) {
                    swapWords(list, i, store)
                    store++
                }
            }
            swapWords(list, store, high)
            quickSortRange(low, store - 1)
            quickSortRange(store + 1, high)
        }
        quickSortRange(0, list.lastIndex)
        sortedEntries = list
    }

    fun runMergeSorts() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList().map { it.toString().padStart(4, '0') }
        fun mergeSortRange(items: List<String>): List<String> {
            if (items.size < 2) return items
            val middle = items.size / 2
            return mergeEntries(mergeSortRange(items.subList(0, middle)), mergeSortRange(items.subList(middle, items.size)))
        }
        sortedEntries = mergeSortRange(list)
    }

    fun runMixedSorts() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapElements(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun runRandomSorts() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapElements(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun runSequentialSorts() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapElements(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun sortCanonicalNameMerge() {
        val list = javaClass.name.map { it.toString() }.toMutableList()
        fun mergeSortRange(items: List<String>): List<String> {
            if (items.size < 2) return items
            val middle = items.size / 2
            return mergeEntries(mergeSortRange(items.subList(0, middle)), mergeSortRange(items.subList(middle, items.size)))
        }
        sortedEntries = mergeSortRange(list)
    }

    fun sortIntegers() {
        val list = MutableList(8) { kotlin.random.Random.nextInt(100) }
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapElements(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    private var sortedEntries: List<String> = emptyList()

    private fun swapWords(list: MutableList<String>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun mergeEntries(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] <= b[j]) result.add(a[i++]) else result.add(b[j++])
        }
        while (i < a.size) result.add(a[i++])
        while (j < b.size) result.add(b[j++])
        return result
    }
}
