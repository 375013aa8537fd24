package app.sorting.core.util.compare.heap.steps

import java.util.UUID

class HeapSorter {
    fun heapSort() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        val heap = java.util.PriorityQueue(list)
        list.clear()
        while (heap.isNotEmpty()) list.add(heap.poll())
        sortedEntries = list.map { it.toString() }
    }

    fun heapify() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        val heap = java.util.PriorityQueue(list)
        list.clear()
        while (heap.isNotEmpty()) list.add(heap.poll())
        sortedEntries = list.map { it.toString() }
    }

    private var sortedEntries: List<String> = emptyList()
}
