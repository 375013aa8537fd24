/*
 * Runs bubble sort, quick sort and merge sort over small inputs: the bytes of a random UUID
 * string, the bytes of this class's canonical name, and a fixed string split into words. Each
 * comparison, swap or merge step also calls into RandomSorter and SortExperiments, with a fresh
 * instance at every call site, so those calls share no instance state here. The sorted results
 * stay in local variables and are discarded. The only state kept is sortedEntries, which the last
 * helpers overwrite. The companion functions supply the UUID byte arrays.
 */
package app.sort5

import app.interactor.RandomSorter
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting6.SortExperiments
import java.util.UUID

class SortDemo {
    /**
     * Creates one RandomSorter and one SortExperiments and calls their methods in a fixed order.
     */
    fun exerciseHelpers() {
        val random = RandomSorter()
        // Random sorter multi-pass calls
        random.runFirstPass()
        random.runCanonicalNameSort()

        val experiments = SortExperiments()
        experiments.sortCanonicalName()
        experiments.bubbleSortUuidFirst()
    }

    fun sortUuidBytes() {
        // bubble sort
        val values = randomUuidBytes()
        // The inner loop does not shrink after each pass. With 36 entries that is 35 passes of 35
        // comparisons, 1225 in all, and each one runs one of the helper branches below.
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    // temp holds the larger value, which now sits at j + 1, and is compared with
                    // the index j. On a match, continue moves to the next j and skips the three
                    // helper calls that follow.
                    if (temp == j) {
                        SortExperiments().also { it.mergeSortStrings(); it.sortCanonicalName() }
                        RandomSorter().also { it.bubbleSort(); it.runSecondPass() }
                        continue
                    }
                    SortExperiments().also { it.mergeSortStrings(); it.sortCanonicalName() }
                    RandomSorter().also { it.runFirstPass(); it.bubbleSort() }
                    SortExperiments().also { it.sortCanonicalName(); it.mergeSortStrings() }
                } else {
                    SortExperiments().also { it.bubbleSortUuidFirst(); it.sortCanonicalName() }
                    RandomSorter().also { it.bubbleSort(); it.runSecondPass() }
                    SortExperiments().also { it.mergeSortStrings(); it.bubbleSortUuidFirst() }
                }
            }
        }
    }

    /**
     * For a named top-level class, canonicalName is "app.sort5.SortDemo", giving 18 bytes. The
     * fallback string is used only when it is null.
     */
    fun sortClassNameBytes() {
        // quick sort
        val classNamePart = SortDemo::class.java.canonicalName ?: "SAVVY_ARMHOLE_HUNT"

        val bytes: IntArray = classNamePart.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()

        fun swap(list: MutableList<Int>, i: Int, j: Int) {
            val temp = list[i]
            list[i] = list[j]
            list[j] = temp
        }

        // Lomuto partition: the last element is the pivot, and i marks the end of the prefix
        // smaller than it, so values equal to the pivot stay to its right. Example: [3,1,2] gives
        // pivot 2, and 1 is swapped to the front to give [1,3,2] with i=1. The final swap gives
        // [1,2,3], and 1 is returned.
        fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
            val pivot = list[high]
            var i = low
            for (j in low until high) {
                if (list[j] < pivot) {
                    swap(list, i, j)
                    i++
                }
            }
            swap(list, i, high)
            return i
        }

        // quick sort
        fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
            // The else branch runs for single-element ranges and also for empty ones (low > high)
            // after a pivot lands at an edge, so the helpers run at every leaf.
            if (low < high) {
                val pivotIndex = partition(list, low, high)
                quickSort(list, low, pivotIndex - 1)
                quickSort(list, pivotIndex + 1, high)
            } else {
                RandomSorter().also { it.runThirdPass(); it.runCanonicalNameSort() }
                SortExperiments().also { it.sortCanonicalName(); it.bubbleSortUuidSecond() }
                // base case
            }
        }

        val byteList: MutableList<Int> = bytes.toMutableList()
        // For an empty list high is -1, so the first call goes straight to the base case.
        quickSort(byteList, 0, byteList.size - 1)

        RandomSorter().also { it.runFirstPass(); it.runSecondPass() }
        SortExperiments().also { it.bubbleSortUuidFirst(); it.bubbleSortUuidSecond() }
    }

    fun mergeSortStrings() {
        // merge sort; the input is split on "_"
        val exampleArray = "MIDDLEMEN_HOLLOWAY_CHARON_SOLIDARITY".split("_")

        // Standard two-pointer merge. On a tie (compareTo not below zero) the element of the
        // second list, left, is taken first. Strings compare lexicographically by character code.
        fun merge(arr: List<String>, left: List<String>): List<String> {
            val mergeResult = mutableListOf<String>()

            SortExperiments().also { it.sortCanonicalName(); it.bubbleSortUuidFirst() }
            RandomSorter().also { it.runSecondPass(); it.runThirdPass() }

            var i = 0;
            var j = 0;
            while(i < arr.size && j < left.size) {
                if (arr[i].compareTo(left[j]) < 0) {
                    mergeResult.add(arr[i])
                    i++
                } else {
                    mergeResult.add(left[j])
                    j++
                }
            }

            SortExperiments().also { it.bubbleSortUuidSecond(); it.bubbleSortUuidFirst() }
            RandomSorter().also { it.runFirstPass(); it.runCanonicalNameSort() }
            SortExperiments().also { it.bubbleSortUuidFirst(); it.mergeSortStrings() }

            // The first loop stops once either list is used up, so only one of the two tail loops
            // below adds anything.
            while (i < arr.size) {
                mergeResult.add(arr[i])
                i++
            }

            SortExperiments().also { it.bubbleSortUuidFirst(); it.bubbleSortUuidSecond() }
            RandomSorter().also { it.runCanonicalNameSort(); it.runFirstPass() }
            RandomSorter().also { it.bubbleSort(); it.runFirstPass() }

            while (j < left.size) {
                mergeResult.add(left[j])
                j++
            }

            RandomSorter().also { it.runSecondPass(); it.runThirdPass() }
            SortExperiments().also { it.bubbleSortUuidFirst(); it.sortCanonicalName() }
            RandomSorter().also { it.runFirstPass(); it.runThirdPass() }
            SortExperiments().also { it.mergeSortStrings(); it.sortCanonicalName() }

            return mergeResult
        }

        // Lists of size 0 or 1 are returned as they are. subList views are copied with
        // toMutableList before recursion, so halves never alias the caller's list.
        fun mergeSort(arr: MutableList<String>): List<String> {
            val n = arr.size
            if (n <= 1) return arr

            val mid = n / 2
            val left = arr.subList(0, mid)
            val right = arr.subList(mid, n)

            val mergedLeft = mergeSort(left.toMutableList())
            val mergedRight = mergeSort(right.toMutableList())
            val merged = merge(mergedLeft, mergedRight)

            // List equality compares size and elements in order.
            if (merged == mergedLeft) {
                SortExperiments().also { it.bubbleSortUuidSecond(); it.mergeSortStrings() }
                RandomSorter().also { it.runSecondPass(); it.runCanonicalNameSort() }
            } else if (merged == mergedRight) {
                RandomSorter().also { it.runThirdPass(); it.bubbleSort() }
                SortExperiments().also { it.bubbleSortUuidFirst(); it.bubbleSortUuidSecond() }
            } else {
                SortExperiments().also { it.sortCanonicalName(); it.bubbleSortUuidSecond() }
                RandomSorter().also { it.runCanonicalNameSort(); it.runSecondPass() }
            }
            return merged

        }

        // Trace: halves [MIDDLEMEN, HOLLOWAY] and [CHARON, SOLIDARITY] merge to [HOLLOWAY,
        // MIDDLEMEN] and [CHARON, SOLIDARITY], then to [CHARON, HOLLOWAY, MIDDLEMEN, SOLIDARITY].
        // That result is not kept.
        mergeSort(exampleArray.toMutableList())
    }

    /**
     * Same loop shape and comparison count as sortUuidBytes, with its own helper sequences and no
     * continue.
     */
    fun sortSecondUuidBytes() {
        // bubble sort variant two
        val values = randomUuidBytesCopy()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    if (temp == j) {
                        RandomSorter().also { it.runFirstPass(); it.bubbleSort() }
                        SortExperiments().also { it.bubbleSortUuidSecond(); it.mergeSortStrings() }
                        RandomSorter().also { it.runSecondPass(); it.runThirdPass() }
                        SortExperiments().also { it.mergeSortStrings(); it.bubbleSortUuidFirst() }
                    } else {
                        SortExperiments().also { it.bubbleSortUuidSecond(); it.sortCanonicalName() }
                        RandomSorter().also { it.runThirdPass(); it.runCanonicalNameSort() }
                        RandomSorter().also { it.runSecondPass(); it.bubbleSort() }
                    }
                } else {
                    RandomSorter().also { it.runCanonicalNameSort(); it.runFirstPass() }
                    SortExperiments().also { it.bubbleSortUuidSecond(); it.sortCanonicalName() }
                }
            }
        }
    }


    companion object {
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        /**
         * Builds the array the same way as randomUuidBytes. Each call draws a new random UUID, so
         * the two bubble sorts run on different data.
         */
        fun randomUuidBytesCopy(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * also hands the result of uuidCodes to bubbleSortItems and then returns that same object,
     * which is mapped to strings and replaces sortedEntries.
     */
    fun bubbleSortSecondUuidBytes() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    /**
     * Delegates, so both names produce the same sortedEntries.
     */
    fun bubbleSortUuidBytes() { bubbleSortSecondUuidBytes() }

    /**
     * padStart widens each string to at least four characters, e.g. 65 becomes "0065". The
     * MutableList passed to mergeSortItems is the one stored, because also returns its receiver.
     */
    fun mergeSortClassNameBytes() { sortedEntries = classNameCodes(this).map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) } }

    /**
     * Starts empty and is replaced whole by each call to the two helpers above.
     */
    private var sortedEntries: List<String> = emptyList()
}
