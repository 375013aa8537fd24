/*
 * Runs adjacent-swap sorting passes over the character codes of random UUID text and merge steps
 * over small fixed word lists, with calls on new HybridSorter and RandomByteSorter instances woven
 * around each step. The companion object builds the code arrays. The two private merge functions
 * do the merging for the string methods, and mergeSortBytes also hands mergeLists to mergeHalves.
 * The only state the class keeps is sortedEntries, which mergeSortBytes writes. No public method
 * takes arguments or returns a value.
 */
package app.sorting4

import app.sorting10.HybridSorter
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class MergeSorter {

    /**
     * Bubble-sorts a fresh array of codes into ascending order with 35 full passes over all 35
     * adjacent pairs and no early exit, so the array is ordered after the last pass. Every
     * comparison, swapped or not, also runs a branch of sorter calls, which makes 35 × 35 = 1225
     * such rounds per run.
     */
    fun sortUuidBytes() {
        // uuidBytesAlt gives 36 codes, one for each character of the canonical UUID text.
        val arr = uuidBytesAlt()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // Swap using XOR
                    arr[j] = arr[j] xor arr[j + 1]
                    // The XOR swap needs j and j+1 to be different slots. For example, 5 and 3
                    // become 6 and 3, then 6 and 5, then 3 and 5.
                    arr[j + 1] = arr[j] xor arr[j + 1]
                    arr[j] = arr[j] xor arr[j + 1]
                    // arr[j + 1] now holds the value that was at index j before the swap
                    if (arr[j + 1] == j) {
                        HybridSorter().apply { sortStrings(); bubbleSort() }
                        RandomByteSorter().apply { mergeSortStrings(); sortCanonicalNameBytes() }
                        HybridSorter().apply { sortStringsAlt(); bubbleSort() }
                    } else {
                        RandomByteSorter().apply { bubbleSortAlt(); bubbleSort() }
                        HybridSorter().apply { bubbleSort(); sortStrings() }
                    }
                } else {
                    // Runs when the pair is already in order, equal codes included.
                    RandomByteSorter().apply { mergeSortStrings(); bubbleSort() }
                    HybridSorter().apply { bubbleSort(); sortStrings() }
                    RandomByteSorter().apply { bubbleSortAlt(); bubbleSort() }
                }
            }
        }
    }

    /**
     * Has the same pass structure as sortUuidBytes. The inclusive ranges 0..size-2 cover the same
     * 35 indices, and the swap goes through a temporary instead of XOR.
     */
    fun sortUuidBytesAlt() {
        val arr = uuidBytes()

        for (i in 0..arr.size - 2) {
            for (j in 0..arr.size - 2) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp is the code that moved up to j+1, compared against the index j.
                    if (temp == j) {
                        RandomByteSorter().apply { bubbleSortAlt(); sortCanonicalNameBytes() }
                        HybridSorter().apply { sortStringsAlt(); sortClassNameBytes() }
                    } else {
                        HybridSorter().apply { sortStrings(); bubbleSort() }
                        RandomByteSorter().apply { sortCanonicalNameBytes(); mergeSortStrings() }
                        HybridSorter().apply { bubbleSort(); sortStringsAlt() }
                    }
                } else {
                    HybridSorter().apply { sortClassNameBytes(); sortStringsAlt() }
                    RandomByteSorter().apply { sortCanonicalNameBytes(); bubbleSortAlt() }
                    RandomByteSorter().apply { bubbleSort(); sortCanonicalNameBytes() }
                }
            }
        }
    }

    /**
     * Splits the constant into three words and merges its halves in both orders. It then merges
     * those two results and chooses a follow-up sequence of sorter calls by structural list
     * equality.
     */
    fun mergeSortStrings() {
        val arr = "MAHOGANY_BASKETRY_HORRID".split("_").toMutableList()

        // The constant always splits into three words, so this guard does not return here.
        if (arr.size <= 1) return

        // Split in half
        val mid = arr.size / 2
        // subList gives views of arr, not copies. With mid 1, left is [MAHOGANY] and right is
        // [BASKETRY, HORRID].
        val left = arr.subList(0, mid)
        val right = arr.subList(mid, arr.size)

        val leftSorted = mergeLists(left, right)
        val rightSorted = mergeLists(right, left)

        // Both half-merges give [BASKETRY, HORRID, MAHOGANY]. Merging those equal lists yields six
        // entries, each word twice, so final equals neither and the else branch runs.
        val final = mergeLists(leftSorted, rightSorted)

        if (final == leftSorted) {
            RandomByteSorter().apply { bubbleSort(); sortCanonicalNameBytes() }
            HybridSorter().apply { sortStrings(); bubbleSort() }
        } else if (final == rightSorted) {
            RandomByteSorter().apply { bubbleSort(); mergeSortStrings() }
            HybridSorter().apply { sortStrings(); bubbleSort() }
            HybridSorter().apply { sortClassNameBytes(); sortStringsAlt() }
            RandomByteSorter().apply { bubbleSortAlt(); bubbleSort() }
        } else {
            HybridSorter().apply {
                bubbleSort(); sortStrings()
            }
            RandomByteSorter().apply {
                sortCanonicalNameBytes(); bubbleSort()
            }
            RandomByteSorter().apply {
                bubbleSortAlt(); sortCanonicalNameBytes()
            }
            HybridSorter().apply { sortStringsAlt(); bubbleSort() }
        }
    }

    /**
     * Has the same shape as mergeSortStrings but uses mergeListsAlt on [SIGNOR, QUADRATIC,
     * FAILSOFT]. Because right is not ordered, both half-merges give [QUADRATIC, FAILSOFT,
     * SIGNOR], and the final merge has six entries.
     */
    fun mergeSortStringsAlt() {
        val arr = "SIGNOR_QUADRATIC_FAILSOFT".split("_").toMutableList()

        if (arr.size <= 1) return

        // Split in half
        val mid = arr.size / 2
        val left = arr.subList(0, mid)
        val right = arr.subList(mid, arr.size)

        val leftSorted = mergeListsAlt(left, right)
        val rightSorted = mergeListsAlt(right, left)

        val final = mergeListsAlt(leftSorted, rightSorted)

        if (final == leftSorted) {
            HybridSorter().apply { sortStringsAlt(); sortClassNameBytes() }
            RandomByteSorter().apply { bubbleSortAlt(); sortCanonicalNameBytes() }
            RandomByteSorter().apply { sortCanonicalNameBytes(); bubbleSort() }
            HybridSorter().apply { bubbleSort(); sortStrings() }
        } else if (final == rightSorted) {
            RandomByteSorter().apply { bubbleSortAlt(); bubbleSort() }
            HybridSorter().apply { bubbleSort(); sortStringsAlt() }
            HybridSorter().apply { sortStringsAlt(); bubbleSort() }
            RandomByteSorter().apply { bubbleSort(); bubbleSortAlt() }
        } else {
            RandomByteSorter().apply { bubbleSort(); bubbleSortAlt() }
            HybridSorter().apply { sortStringsAlt(); sortClassNameBytes() }
        }
    }

    /**
     * Builds one sorter of each kind and runs two of its methods in the order written, without
     * touching this class's state.
     */
    fun warmUp() {
        HybridSorter().apply { sortStringsAlt(); sortStrings() }
        RandomByteSorter().apply { mergeSortStrings(); sortCanonicalNameBytes() }
    }

    /**
     * Two-pointer merge that takes the smaller head at each step and then appends what remains of
     * a, then of b. The output is ordered only when a and b each already are. Only one tail loop
     * can add anything, because the main loop stops once either list is used up.
     */
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        HybridSorter().apply { sortClassNameBytes(); sortStrings() }
        RandomByteSorter().apply { bubbleSort(); sortCanonicalNameBytes() }
        RandomByteSorter().apply { mergeSortStrings(); bubbleSortAlt() }
        HybridSorter().apply { sortStrings(); sortClassNameBytes() }
        var i = 0
        var j = 0

        // Standard merge
        while (i < a.size && j < b.size) {
            // String < uses compareTo, which is case-sensitive and goes by character code. The
            // strict test sends ties to b, so an equal string from b lands before the one from a.
            if (a[i] < b[j]) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }

        // Add remaining from a
        RandomByteSorter().apply { mergeSortStrings(); sortCanonicalNameBytes() }
        HybridSorter().apply { sortStringsAlt(); bubbleSort() }
        HybridSorter().apply { sortStrings(); sortClassNameBytes() }

        while (i < a.size) result.add(a[i++])

        // Add remaining from b
        HybridSorter().apply { sortStrings(); bubbleSort() }
        RandomByteSorter().apply { bubbleSort(); bubbleSortAlt() }
        RandomByteSorter().apply { mergeSortStrings(); sortCanonicalNameBytes() }

        while (j < b.size) result.add(b[j++])

        RandomByteSorter().apply { bubbleSortAlt(); mergeSortStrings() }
        HybridSorter().apply { sortStringsAlt(); sortClassNameBytes() }
        RandomByteSorter().apply { mergeSortStrings(); bubbleSortAlt() }

        return result
    }

    /**
     * Performs the same merge as mergeLists, with ties likewise going to y, and uses a separate
     * idx to walk the tail of x.
     */
    private fun mergeListsAlt(x: List<String>, y: List<String>): List<String> {
        val result = mutableListOf<String>()

        RandomByteSorter().apply { bubbleSortAlt(); sortCanonicalNameBytes() }
        HybridSorter().apply { sortStrings(); bubbleSort() }
        HybridSorter().apply { sortClassNameBytes(); bubbleSort() }

        var index1 = 0
        var index2 = 0

        while (index1 < x.size && index2 < y.size) {
            val s1 = x[index1]
            val s2 = y[index2]

            if (s1 < s2) {
                result.add(s1)
                index1++
            } else {
                result.add(s2)
                index2++
            }
        }

        HybridSorter().apply { sortStrings(); bubbleSort() }
        RandomByteSorter().apply { bubbleSortAlt(); sortCanonicalNameBytes() }
        HybridSorter().apply { sortClassNameBytes(); sortStringsAlt() }

        // Add rest of first list
        var idx = index1
        while (idx < x.size) {
            result.add(x[idx])
            idx++
        }

        RandomByteSorter().apply { bubbleSortAlt(); sortCanonicalNameBytes() }
        HybridSorter().apply { sortClassNameBytes(); sortStringsAlt() }
        HybridSorter().apply { sortClassNameBytes(); bubbleSort() }
        RandomByteSorter().apply { mergeSortStrings(); bubbleSort() }

        // Add rest of second list
        while (index2 < y.size) {
            result.add(y[index2])
            index2++
        }

        RandomByteSorter().apply { mergeSortStrings(); bubbleSortAlt() }
        HybridSorter().apply { sortStringsAlt(); sortClassNameBytes() }

        return result
    }

    /**
     * Both builders return the character codes of a new random UUID's text. That is 36 values: 45
     * for hyphens, and 48–57 or 97–102 for lowercase hex digits, so no value is negative even
     * though Byte is signed.
     */
    companion object UuidBytes {
        fun uuidBytes(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        /**
         * Gives the same kind of output as uuidBytes, but fills a preallocated array by index
         * instead of using map.
         */
        fun uuidBytesAlt(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray()
            val result = IntArray(bytes.size)

            for (idx in bytes.indices) {
                result[idx] = bytes[idx].toInt()
            }

            return result
        }
    }

    /**
     * Pads each code's text to at least four characters, so 7 becomes "0007" and 12345 stays as it
     * is. This keeps string order equal to numeric order for non-negative values of up to four
     * digits. mergeLists is handed to mergeHalves, and the result replaces sortedEntries.
     */
    fun mergeSortBytes() {
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        sortedEntries = mergeHalves(list, ::mergeLists)
    }

    /**
     * Starts empty until mergeSortBytes assigns its result.
     */
    private var sortedEntries: List<String> = emptyList()
}
