package app.sorting.core.quick.impl.list.ints.pivot

import kotlin.random.Random

class QuickSort {
    fun demoClassNameSort() {
        val list = javaClass.name.map { it.toString() }.toMutableList()
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapWords(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list
    }

    fun sortIntsExtremes() {
        val list = MutableList(8) { Random.nextInt(100) }
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapEntries(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun sortIntsOddEven() {
        val list = MutableList(8) { Random.nextInt(100) }
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapEntries(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun sortIntsReversed() {
        val list = MutableList(8) { Random.nextInt(100) }
        list.sort()
        list.reverse()
        sortedEntries = list.map { it.toString() }
    }

    private var sortedEntries: List<String> = emptyList()

    private fun swapEntries(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun swapWords(list: MutableList<String>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
