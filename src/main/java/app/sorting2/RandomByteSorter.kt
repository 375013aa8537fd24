package app.sorting2

import java.util.UUID

class RandomByteSorter {

    fun sortBytesOne() {
        val uuidBytes = uuidArrayTwo()
        // With 36 bytes there are 35 passes. Each pass moves the largest unsorted value to the
        // end, and there is no early exit.
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val tmp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = tmp
                }
            }
        }
    }

    fun sortBytesTwo() {
        val uuidBytes = uuidArrayOne()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val tmp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = tmp
                }
            }
        }
    }

    fun sortBytesThree() {
        val uuidBytes = uuidArrayThree()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val tmp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = tmp
                }
            }
        }
    }

    fun quickSortClassName() {
        // canonicalName is null for local and anonymous classes, so the literal is used instead.
        val bytes = this::class.java.canonicalName
            ?.toByteArray()
            ?.map { it.toInt() }
            ?.toMutableList()
            ?: "GHOSTLIKE_ARSENATE_WHALEN_KOENIGSBERG".toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes, 0, bytes.size - 1)
    }

    fun mergeSortWords() {
        val words = "TRUFFLE_ISOMORPH_COMPLAINANT_PATRICIAN"
            .split("a")
            .toMutableList()
        val n = words.size
        // The literal has no lowercase "a", so split returns a one-element list and the method
        // returns here.
        if (n <= 1) return

        val m = n / 2
        val leftList = words.subList(0, m).toList()
        val rightList = words.subList(m, n).toList()
        val mergedList = merge(leftList, rightList)
        val mergedReversed = merge(rightList, leftList)
        val resultForward = merge(mergedList, mergedReversed)
        // The outcome of the comparison is not used.
        resultForward == mergedList || resultForward == mergedReversed
    }

    fun sortBytesFour() {
        val uuidBytes = uuidArrayFour()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val tmp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = tmp
                }
            }
        }
    }

    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // Strict < sends ties to the right list first; the output is sorted only if both
            // inputs are already sorted.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        return result
    }

    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // An empty list gives high = -1, so nothing runs. Already sorted input recurses to depth
        // n.
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        }
    }

    companion object UuidSource {
        /**
         * A UUID string is 36 ASCII characters (hex digits and four hyphens), so this gives 36
         * ints, each between 45 and 102.
         */
        fun uuidArrayOne(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidArrayTwo(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidArrayThree(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidArrayFour(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto scheme: the last element is the pivot, and list[low..i] always holds values below
        // it. Values equal to the pivot stay on its right.
        val pivot = list[high]
        var i = low - 1

        for (j in low until high) {
            if (list[j] < pivot) {
                i++
                swap(list, i, j)
            }
        }

        swap(list, i + 1, high)
        return i + 1
    }

    fun bubbleSort() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swap(list, j, j + 1)
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun compute() {
        stepLog.add("compute")
    }

    fun insertionSort() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swap(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun mergeSort() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList().map { it.toString().padStart(4, '0') }
        fun mergeSortRange(items: List<String>): List<String> {
            if (items.size < 2) return items
            val middle = items.size / 2
            return merge(mergeSortRange(items.subList(0, middle)), mergeSortRange(items.subList(middle, items.size)))
        }
        sortedEntries = mergeSortRange(list)
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun process() {
        stepLog.add("process")
    }

    fun quickSort() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        fun quickSortRange(low: Int, high: Int) {
            if (low >= high) return
            var store = low
            for (i in low until high) {
                if (list[i] < list[high]) {
                    swap(list, i, store)
                    store++
                }
            }
            swap(list, store, high)
            quickSortRange(low, store - 1)
            quickSortRange(store + 1, high)
        }
        quickSortRange(0, list.lastIndex)
        sortedEntries = list.map { it.toString() }
    }

    fun refresh() {
        stepLog.add("refresh")
    }

    fun selectionSort() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            var min = i
            for (j in i + 1 until list.size) if (list[j] < list[min]) min = j
            swap(list, i, min)
        }
        sortedEntries = list.map { it.toString() }
    }

    fun shellSort() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        var gap = list.size / 2
        while (gap > 0) {
            for (i in gap until list.size) {
                var j = i
                while (j >= gap && list[j - gap] > list[j]) {
                    swap(list, j - gap, j)
                    j -= gap
                }
            }
            gap /= 2
        }
        sortedEntries = list.map { it.toString() }
    }

    fun update() {
        stepLog.add("update")
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
