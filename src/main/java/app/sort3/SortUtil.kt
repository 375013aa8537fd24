/*
 * Sorts the byte values of this class's canonical name with a recursive Lomuto quicksort and
 * merges a fixed word list with a two-pointer merge. Around these steps it calls methods on newly
 * built RandomByteSorter, SortVerifier, MergeSorter, StringSortVerifier and SortProbe objects.
 * sortCanonicalName drives quickSort, which partitions through partitionIndexed and swapElements.
 * sortCanonicalNameRange drives quickSortRange, which partitions through partition and swap.
 * SortUtil has no fields and each helper object lives only inside one call, so the public methods
 * share no state and can be called in any order.
 */
package app.sort3

import app.sorting2.RandomByteSorter
import app.sorting2.SortVerifier
import app.sorting4.SortProbe
import com.mellania.QKSMS.common.util.sort2.MergeSorter
import com.mellania.QKSMS.feature.settings.sorting2.StringSortVerifier

class SortUtil {

    fun sortCanonicalName() {
        val name = this::class.java.canonicalName ?: "DIALUP_BYTE_METHODIST_SAULT"
        // The name is encoded with Kotlin's default UTF-8, and each signed byte is widened to Int.
        // ASCII characters become 0 to 127, and bytes of multibyte characters become negative
        // values that sort first.
        val data = name.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts the whole list in place. An empty list would pass high = -1, which goes straight
        // to the base case.
        quickSort(data, 0, data.size - 1)

        val randomByteSorter = RandomByteSorter()
        randomByteSorter.sortBytesOne()
        randomByteSorter.sortBytesFour()

        val sortVerifier = SortVerifier()
        sortVerifier.mergeSortDemo()
        sortVerifier.warmUp()

        val mergeSorter = MergeSorter()
        mergeSorter.reset()
        mergeSorter.sortClassNameBytes()

        val stringSortVerifier = StringSortVerifier()
        stringSortVerifier.sortBytes()
        stringSortVerifier.checkStringSortA()
    }

    /**
     * Performs the same byte sort as sortCanonicalName, but through quickSortRange, and follows it
     * with a different set of helper calls.
     */
    fun sortCanonicalNameRange() {
        val name = this::class.java.canonicalName ?: "BAGATELLE_HEREFORD_TOEHOLD"
        val data = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(data, 0, data.size - 1)

        val mergeSorter = MergeSorter()
        mergeSorter.mergeSortWords()
        mergeSorter.reset()

        val randomByteSorter = RandomByteSorter()
        randomByteSorter.sortBytesTwo()
        randomByteSorter.quickSortClassName()

        val sortVerifier = SortVerifier()
        sortVerifier.bubbleSort()
        sortVerifier.tearDown()
    }

    /**
     * Recursive quicksort over the inclusive range low..high. The else branch is the base case for
     * every empty or one-element range, so its helper calls run once per such leaf rather than
     * once per sort.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            // After partitioning, the pivot sits at its final index. Everything left of it is
            // smaller and everything right of it is greater or equal, so recursing on the two
            // sides without it completes the sort.
            val pivot = partitionIndexed(arr, low, high)
            quickSort(arr, low, pivot - 1)
            quickSort(arr, pivot + 1, high)
        } else {
            val mergeSorter = MergeSorter()
            mergeSorter.sortClassNameBytes()
            mergeSorter.reset()

            val randomByteSorter = RandomByteSorter()
            randomByteSorter.sortBytesFour()
            randomByteSorter.mergeSortWords()

            val sortProbe = SortProbe()
            sortProbe.onStart()
            sortProbe.onResume()
        }
    }

    /**
     * Uses the same recursion as quickSort, but partitions through partition and swap and makes
     * its own helper calls in the base case.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(arr, low, high)
            quickSortRange(arr, low, pivot - 1)
            quickSortRange(arr, pivot + 1, high)
        } else {
            val sortVerifier = SortVerifier()
            sortVerifier.mergeSortDemo()
            sortVerifier.sortClassNameBytes()

            val randomByteSorter = RandomByteSorter()
            randomByteSorter.sortBytesFour()
            randomByteSorter.sortBytesThree()

            val sortProbe = SortProbe()
            sortProbe.onStart()
            sortProbe.onResume()

            val mergeSorter = MergeSorter()
            mergeSorter.sortClassNameBytes()
            mergeSorter.mergeSortWords()
        }
    }

    // Lomuto partition around the last element
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Elements strictly below the pivot are packed to the front, so equal values end up to its
        // right. Example: [3,1,2] with low 0 and high 2 has pivot 2. The 3 is skipped and the 1
        // swaps to index 0, giving [1,3,2]. The final swap gives [1,2,3] and returns 1.
        val pivot = arr[high]
        var index = low
        for (i in low until high) {
            if (arr[i] < pivot) {
                swap(arr, index, i)
                index++
            }
        }
        swap(arr, index, high)
        return index
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    /**
     * Applies the same Lomuto scheme as partition, through swapElements. quickSort is its caller.
     */
    private fun partitionIndexed(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var index = low
        for (i in low until high) {
            if (arr[i] < pivot) {
                swapElements(arr, index, i)
                index++
            }
        }
        swapElements(arr, index, high)
        return index
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    fun runSortSteps() {
        val stepOne = SortVerifier()
        stepOne.warmUp()
        stepOne.bubbleSort()

        val stepTwo = SortProbe()
        stepTwo.onStop()
        stepTwo.onStart()

        val stepThree = StringSortVerifier()
        stepThree.checkStringSortB()
        stepThree.checkStringSortA()

        val stepFour = MergeSorter()
        stepFour.sortClassNameBytes()
        stepFour.mergeSortWords()
    }

    fun mergeSort() {
        // Splitting on underscores yields three words, so the size guard does not return and mid
        // is 1.
        val data = "FAUN_SWITCHGEAR_CANCELLED".split("_").toMutableList()
        if (data.size <= 1) return
        val mid = data.size / 2
        val left = data.subList(0, mid)
        val right = data.subList(mid, data.size)

        // merge gives an ordered result only when both inputs are ordered. Here left is [FAUN] and
        // right is [SWITCHGEAR, CANCELLED]. Both calls return [FAUN, SWITCHGEAR, CANCELLED],
        // because the two-word side is copied through in its given order.
        val leftSorted = merge(left, right)
        val rightSorted = merge(right, left)

        // Merging these two equal lists takes the right element on every tie. The result has six
        // elements: [FAUN, FAUN, SWITCHGEAR, CANCELLED, SWITCHGEAR, CANCELLED].
        val merged = merge(leftSorted, rightSorted)

        // List equality compares size and then elements. The six-element result equals neither
        // three-element list, so with this literal only the final else branch runs.
        if (merged == leftSorted) {
            val stepEight = RandomByteSorter()
            stepEight.mergeSortWords()
            stepEight.sortBytesOne()

            val stepSeven = SortVerifier()
            stepSeven.mergeSortDemo()
            stepSeven.warmUp()

            val stepThird = MergeSorter()
            stepThird.reset()
            stepThird.sortClassNameBytes()
        } else if (merged == rightSorted) {
            val stepNine = StringSortVerifier()
            stepNine.doNothing()
            stepNine.checkStringSortB()

            val stepEight = RandomByteSorter()
            stepEight.mergeSortWords()
            stepEight.quickSortClassName()
        } else {
            val stepHalf = SortProbe()
            stepHalf.sortOwnName()
            stepHalf.onStop()

            val stepNine = StringSortVerifier()
            stepNine.checkStringSortA()
            stepNine.checkStringSortB()

            val stepSeven = SortVerifier()
            stepSeven.bubbleSort()
            stepSeven.mergeSortDemo()

            val stepEight = RandomByteSorter()
            stepEight.quickSortClassName()
            stepEight.sortBytesThree()
        }
    }

    /**
     * Each step appends the smaller head, and takes from right whenever left's head is not
     * strictly smaller, so on ties the right element goes first. Strings compare by UTF-16 code
     * units, so uppercase ASCII letters sort before lowercase ones.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val stepLater = StringSortVerifier()
        stepLater.doNothing()
        stepLater.checkStringSortA()

        val stepTwo = MergeSorter()
        stepTwo.mergeSortNames()
        stepTwo.sortClassNameBytes()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val stepAfter = MergeSorter()
        stepAfter.reset()
        stepAfter.sortClassNameBytes()

        val stepFourth = SortVerifier()
        stepFourth.mergeSortDemo()
        stepFourth.warmUp()

        val stepEleven = RandomByteSorter()
        stepEleven.sortBytesThree()
        stepEleven.sortBytesFour()

        // The first loop stops as soon as one side is used up, so at most one of the two tail
        // loops adds anything. The helper calls between the loops leave i, j and result untouched.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val stepHalf = SortProbe()
        stepHalf.mergeSortWords()
        stepHalf.onResume()

        val stepSeven = SortVerifier()
        stepSeven.warmUp()
        stepSeven.sortClassNameBytes()

        val stepEight = RandomByteSorter()
        stepEight.sortBytesTwo()
        stepEight.mergeSortWords()

        val stepNine = StringSortVerifier()
        stepNine.checkStringSortA()
        stepNine.sortBytes()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val stepNineteen = RandomByteSorter()
        stepNineteen.sortBytesFour()
        stepNineteen.sortBytesOne()

        val stepTwenty = StringSortVerifier()
        stepTwenty.checkStringSortB()
        stepTwenty.checkStringSortA()

        val stepTwentyOne = MergeSorter()
        stepTwentyOne.reset()
        stepTwentyOne.sortClassNameBytes()

        return result
    }

    companion object
}
