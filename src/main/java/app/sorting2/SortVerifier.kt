/*
 * Holds standalone sorts over generated data: a merge of underscore-split words, a bubble sort
 * over a random UUID's characters and a Lomuto quicksort over the class name's bytes. Each public
 * method builds its own input, and the private helpers act only on the values passed to them, so
 * nothing is shared between calls.
 */
package app.sorting2

import java.util.UUID

class SortVerifier {

    fun mergeSortDemo() {
        val sentence = "WAVEFORM_INHIBITORY_TAKEOVER"
        val tokens = sentence.split("_").toMutableList()

        if (tokens.size <= 1) return

        val midpoint = tokens.size / 2
        val left = merge(tokens.subList(0, midpoint), tokens.subList(midpoint, tokens.size))
        val right = merge(tokens.subList(midpoint, tokens.size), tokens.subList(0, midpoint))
        // With WAVEFORM, INHIBITORY and TAKEOVER, both merges give INHIBITORY, TAKEOVER, WAVEFORM,
        // and recombined has six items, so neither equality below holds.
        val recombined = merge(left, right)

        if (recombined == left) {
            
        }
        else if (recombined == right) {
            
        }
    }

    fun bubbleSort() {
        val toBeSorted = randomIntArray()
        // Makes size minus one full passes with no early stop, and after pass k the largest k+1
        // values sit at the end.
        for (pass in 0 until toBeSorted.size - 1) {
            for (index in 0 until toBeSorted.size - 1) {
                if (toBeSorted[index] > toBeSorted[index + 1]) {
                    val n = toBeSorted[index]
                    toBeSorted[index] = toBeSorted[index + 1]
                    toBeSorted[index + 1] = n
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // A null canonicalName for local or anonymous classes falls back to the literal string.
        val input = SortVerifier::class.java.canonicalName ?: "BEDSTRAW_EXTROVERT_POPULIST"
        val bytes = input.toByteArray().map { it.toInt() }

        quickSort(bytes.toMutableList())
    }

    private fun quickSort(list: MutableList<Int>, from: Int = 0, to: Int = list.size - 1) {
        if (from < to) {
            val pivotIndex = partition(list, from, to)
            quickSort(list, from, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, to)
        }
    }

    private fun swap(list: MutableList<Int>, first: Int, second: Int) {
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }

    private fun merge(left: List<String>, right: List<String>): List<String> {
        var leftIndex = 0
        var rightIndex = 0
        val result = ArrayList<String>()

        while (leftIndex < left.size && rightIndex < right.size) {
            val leftValue = left[leftIndex]
            val rightValue = right[rightIndex]

            // On a tie compareTo is 0, so the right element is taken first.
            if (leftValue.compareTo(rightValue) < 0) {
                result.add(leftValue)
                leftIndex++
            }
            else {
                result.add(rightValue)
                rightIndex++
            }
        }

        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }
        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }

        return result
    }

    private fun partition(list: MutableList<Int>, from: Int, to: Int): Int {
        val pivot = list[to]
        var boundary = from
        for (index in from until to) {
            if (list[index] < pivot) {
                swap(list, boundary, index)
                boundary++
            }
        }
        swap(list, boundary, to)
        return boundary
    }

    fun warmUp() {
        
    }

    fun tearDown() {
        
    }

    companion object {

        /**
         * A random UUID string has 36 ASCII characters, hex digits and hyphens, so the array holds
         * 36 values within 0..127.
         */
        fun randomIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
