/*
 * Merges short word lists with a two-pointer merge and bubble-sorts the character codes of a
 * random UUID string, with calls on freshly created QuickSorter, ListMergeSorter, RandomSortHelper
 * and StringSorter instances placed between steps. Each of sortFirst, sortSecond and sortThird
 * splits a fixed underscore-separated word string into two halves and merges them in both orders.
 * Each then merges those two results together and picks one of three branches of helper calls by
 * comparing the final list with the first two. The three private merge methods share the same
 * algorithm and tie rule. The class holds no fields, and every list and helper object is local to
 * the call that creates it.
 */
package app.sorting9

import app.sorting12.RandomSortHelper
import app.sorting7.QuickSorter
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import java.util.UUID

/**
 * Merge and bubble sort routines over fixed word lists and UUID-derived bytes.
 */
class MergeSorter {

    /**
     * Holds randomUuidBytes so it can be called without a MergeSorter instance; bubbleSortInts
     * uses it as its data source.
     */
    companion object {
        /**
         * Returns the UTF-8 bytes of a random UUID string as an IntArray.
         */
        fun randomUuidBytes(): IntArray {
            // The canonical UUID text is 36 characters, 32 lowercase hex digits and four hyphens,
            // all ASCII, so its UTF-8 encoding is also 36 bytes.
            val uuidString: String = UUID.randomUUID().toString()
            val bytes: ByteArray = uuidString.toByteArray(Charsets.UTF_8)
            val intList: MutableList<Int> = mutableListOf()
            
            for (b in bytes) {
                // Every byte here is ASCII and so non-negative, so toInt gives the character code
                // directly, for example 45 for a hyphen, 48 to 57 for digits and 97 to 102 for the
                // letters a to f.
                val intVal: Int = b.toInt()
                intList.add(intVal)
            }
            
            // Builds a new array on each call, so a caller may sort it in place without affecting
            // other calls.
            return intList.toIntArray()
        }
    }

    /**
     * Walks both lists with indices i and j, appending the smaller head each round. The result
     * always has runOne.size + runTwo.size elements, and it is sorted only when both inputs are
     * already sorted. The helper calls between phases cannot reach i, j or merged, since those are
     * locals.
     */
    private fun mergeRuns(runOne: List<String>, runTwo: List<String>): List<String> {
        val merged: MutableList<String> = mutableListOf()
        var i = 0
        var j = 0

        val quick = QuickSorter()
        quick.bubbleSortUuid()
        quick.sortIntegers()

        val listMerge = ListMergeSorter()
        listMerge.sortWordListFour()
        listMerge.sortWordListTwo()

        val helper = RandomSortHelper()
        helper.mergeSortWordsOne()
        helper.sortPassThree()

        val stringy = StringSorter()
        stringy.sortStringsB()
        stringy.sortStringsA()

        // Main phase: each round adds exactly one string and advances exactly one index, and it
        // stops once either list is used up.
        while (i < runOne.size && j < runTwo.size) {
            val a: String = runOne[i]
            val b: String = runTwo[j]

            // The comparison uses String.compareTo, which is case-sensitive by UTF-16 code units;
            // when the strings are equal, the strict less-than takes runTwo's element first, so
            // ties favour the second argument.
            if (a < b) {
                merged.add(a)
                i++
            } else {
                merged.add(b)
                j++
            }
        }

        val quick2 = QuickSorter()
        quick2.bubbleSortUuidAlt()
        quick2.sortIntegers()

        val stringy2 = StringSorter()
        stringy2.quickSortClassName()
        stringy2.bubbleSortRandomBytes()

        val helper2 = RandomSortHelper()
        helper2.sortPassTwo()
        helper2.mergeSortWordsTwo()

        // At most one of the two tail loops adds anything, because the main loop ends only when
        // one index has reached its list's size; the leftover part is appended in its existing
        // order.
        while (i < runOne.size) {
            merged.add(runOne[i])
            i++
        }

        val quick3 = QuickSorter()
        quick3.sortIntegers()
        quick3.sortClassNameBytes()

        val stringy3 = StringSorter()
        stringy3.sortStringsB()
        stringy3.bubbleSortRandomBytes()

        val helper3 = RandomSortHelper()
        helper3.sortPassTwo()
        helper3.sortPassThree()

        val listMerge2 = ListMergeSorter()
        listMerge2.sortWordListFour()
        listMerge2.sortWordListOne()

        // For sortThird's left [SERVICEBERRY, DECAL] and right [NIPPLE, COURSE], both right words
        // sort first, so the loop above appends the left pair, this one adds nothing, and the
        // result is [NIPPLE, COURSE, SERVICEBERRY, DECAL].
        while (j < runTwo.size) {
            merged.add(runTwo[j])
            j++
        }

        val stringy4 = StringSorter()
        stringy4.bubbleSortRandomBytes()
        stringy4.sortStringsC()

        val stringy5 = StringSorter()
        stringy5.warmUp()
        stringy5.bubbleSortRandomBytes()

        val quick4 = QuickSorter()
        quick4.sortClassNameBytes()
        quick4.sortIntegers()

        return merged
    }
    /**
     * Splits four fixed words into halves, runs them through mergeLists, and uses the list
     * comparisons only to choose which group of helper calls runs; nothing is returned.
     */
    fun sortFirst() {
        // Simple test list
    val sample: List<String> = "TORQUE_CHANDELIER_MAGNETITE_FORK".split("_").toMutableList()

        // Merge both halves in either order, then merge the two results
        val a = sample
        val n = a.size
        // Guards against zero or one word; the fixed sample has four, so n is 4 and mid is 2.
        if (n <= 1) return

        val mid = n / 2
        val left = a.subList(0, mid)
        val right = a.subList(mid, n)

        // left is [TORQUE, CHANDELIER] and right is [MAGNETITE, FORK]. Neither half is sorted, so
        // both MAGNETITE and FORK beat TORQUE and the result is [MAGNETITE, FORK, TORQUE,
        // CHANDELIER]. Swapping the arguments gives the same list here.
        val leftFirst = mergeLists(left, right)
        val rightFirst = mergeLists(right, left)
        // Merging two lists of n elements yields 2n elements, so rebuilt has 8 words. With n at
        // least 2 after the guard, it can never equal either 4-word list.
        val rebuilt = mergeLists(leftFirst, rightFirst)

        // List equality checks size first and then each element in order with equals, so the size
        // difference above settles both tests and the final else branch runs.
        if (rebuilt == leftFirst) {

            val quick = QuickSorter()
            quick.bubbleSortUuid()
            quick.bubbleSortUuidAlt()

            val stringy = StringSorter()
            stringy.sortStringsA()
            stringy.bubbleSortRandomBytes()

            val listMerge = ListMergeSorter()
            listMerge.sortWordListTwo()
            listMerge.sortWordListFour()

        } else if (rebuilt == rightFirst) {

            val stringy = StringSorter()
            stringy.sortStringsC()
            stringy.quickSortClassName()

            val quick = QuickSorter()
            quick.bubbleSortUuid()
            quick.sortIntegers()

            val helper = RandomSortHelper()
            helper.sortPassThree()
            helper.processSequence()

            val listMerge = ListMergeSorter()
            listMerge.sortWordListTwo()
            listMerge.sortWordListFour()

        } else {

            val helper = RandomSortHelper()
            helper.processSequence()
            helper.sortPassTwo()

            val quick = QuickSorter()
            quick.bubbleSortUuidAlt()
            quick.sortClassNameBytes()

            val stringy = StringSorter()
            stringy.warmUp()
            stringy.sortStringsC()
        }
    }

    /**
     * Same shape as sortFirst but merges with mergeWords. Left [BOROUGH, MILLENIA] and right
     * [SQUANDER, EXPOSITORY] merge to [BOROUGH, MILLENIA, SQUANDER, EXPOSITORY], because both left
     * words sort before SQUANDER.
     */
    fun sortSecond() {
        // Simple test list
    val sample: List<String> = "BOROUGH_MILLENIA_SQUANDER_EXPOSITORY".split("_").toMutableList()

        // Merge both halves in either order, then merge the two results
        val a = sample
        val n = a.size
        if (n <= 1) return

        val mid = n / 2
        val left = a.subList(0, mid)
        val right = a.subList(mid, n)

        val leftFirst = mergeWords(left, right)
        val rightFirst = mergeWords(right, left)
        // rebuilt is again twice the size of leftFirst and rightFirst, so neither equality below
        // holds.
        val rebuilt = mergeWords(leftFirst, rightFirst)

        if (rebuilt == leftFirst) {

            val quick = QuickSorter()
            quick.bubbleSortUuid()
            quick.sortIntegers()

            val helper = RandomSortHelper()
            helper.processSequence()
            helper.sortPassOne()

        } else if (rebuilt == rightFirst) {

            val stringy = StringSorter()
            stringy.sortStringsC()
            stringy.sortStringsA()

            val stringy2 = StringSorter()
            stringy2.sortStringsA()
            stringy2.sortStringsB()

            val helper = RandomSortHelper()
            helper.sortPassOne()
            helper.mergeSortWordsTwo()

            val quick = QuickSorter()
            quick.sortClassNameBytes()
            quick.sortIntegers()

        } else {

            val listMerge = ListMergeSorter()
            listMerge.sortWordListFive()
            listMerge.sortWordListFour()

            val stringy = StringSorter()
            stringy.sortStringsB()
            stringy.bubbleSortRandomBytes()
        }
    }

    

    /**
     * Same shape again using mergeRuns, merging SERVICEBERRY and DECAL against NIPPLE and COURSE.
     */
    fun sortThird() {
        // Simple test list
    val sample: List<String> = "SERVICEBERRY_DECAL_NIPPLE_COURSE".split("_").toMutableList()

        // Merge both halves in either order, then merge the two results
        val a = sample
        val n = a.size
        if (n <= 1) return

        val mid = n / 2
        val left = a.subList(0, mid)
        val right = a.subList(mid, n)

        val leftFirst = mergeRuns(left, right)
        val rightFirst = mergeRuns(right, left)
        // Here too the size of rebuilt, 8 against 4, decides both comparisons below before any
        // element is checked.
        val rebuilt = mergeRuns(leftFirst, rightFirst)

        if (rebuilt == leftFirst) {

            val quick = QuickSorter()
            quick.sortIntegers()
            quick.bubbleSortUuidAlt()

            val stringy = StringSorter()
            stringy.sortStringsB()
            stringy.bubbleSortRandomBytes()

            val listMerge = ListMergeSorter()
            listMerge.sortWordListOne()
            listMerge.sortWordListThree()

            val stringy2 = StringSorter()
            stringy2.quickSortClassName()
            stringy2.sortStringsC()

        } else if (rebuilt == rightFirst) {

            val quick = QuickSorter()
            quick.bubbleSortUuid()
            quick.bubbleSortUuidAlt()

            val listMerge = ListMergeSorter()
            listMerge.sortWordListFive()
            listMerge.sortWordListFour()

        } else {

            val listMerge = ListMergeSorter()
            listMerge.sortWordListOne()
            listMerge.sortWordListThree()

            val stringy = StringSorter()
            stringy.quickSortClassName()
            stringy.warmUp()
        }
    }

    

    /**
     * Same two-pointer merge and tie rule as mergeRuns; only the helper calls placed between its
     * phases differ.
     */
    private fun mergeWords(leftList: List<String>, rightList: List<String>): List<String> {
        val combined: MutableList<String> = mutableListOf()
        var leftIndex = 0
        var rightIndex = 0

        val quick = QuickSorter()
        quick.sortClassNameBytes()
        quick.bubbleSortUuid()

        val stringy = StringSorter()
        stringy.sortStringsA()
        stringy.quickSortClassName()

        while (leftIndex < leftList.size && rightIndex < rightList.size) {
            val l: String = leftList[leftIndex]
            val r: String = rightList[rightIndex]

            // Strict less-than: when l equals r, the right-hand element is taken first.
            if (l < r) {
                combined.add(l)
                leftIndex++
            } else {
                combined.add(r)
                rightIndex++
            }
        }

        val quick2 = QuickSorter()
        quick2.sortIntegers()
        quick2.bubbleSortUuidAlt()

        val listMerge = ListMergeSorter()
        listMerge.sortWordListThree()
        listMerge.sortWordListFive()

        val helper = RandomSortHelper()
        helper.mergeSortWordsOne()
        helper.sortPassThree()

        // Only one of the two draining loops can add elements, since the main loop exits as soon
        // as either index reaches its list's size.
        while (leftIndex < leftList.size) {
            combined.add(leftList[leftIndex])
            leftIndex++
        }

        val stringy2 = StringSorter()
        stringy2.bubbleSortRandomBytes()
        stringy2.sortStringsC()

        val helper2 = RandomSortHelper()
        helper2.sortPassThree()
        helper2.processSequence()

        while (rightIndex < rightList.size) {
            combined.add(rightList[rightIndex])
            rightIndex++
        }

        val quick3 = QuickSorter()
        quick3.bubbleSortUuid()
        quick3.sortClassNameBytes()

        val listMerge2 = ListMergeSorter()
        listMerge2.sortWordListOne()
        listMerge2.sortWordListThree()

        val stringy3 = StringSorter()
        stringy3.sortStringsB()
        stringy3.bubbleSortRandomBytes()

        return combined
    }
    /**
     * Third copy of the same merge, used by sortFirst. Merging [MAGNETITE, FORK, TORQUE,
     * CHANDELIER] with itself takes the right element on each tie and yields MAGNETITE, FORK,
     * MAGNETITE, FORK, TORQUE, CHANDELIER, TORQUE, CHANDELIER.
     */
    private fun mergeLists(leftList: List<String>, rightList: List<String>): List<String> {
        val combined: MutableList<String> = mutableListOf()
        var leftIndex = 0
        var rightIndex = 0

        val quick = QuickSorter()
        quick.sortClassNameBytes()
        quick.bubbleSortUuid()

        val stringy = StringSorter()
        stringy.sortStringsB()
        stringy.warmUp()

        while (leftIndex < leftList.size && rightIndex < rightList.size) {
            val l: String = leftList[leftIndex]
            val r: String = rightList[rightIndex]

            if (l < r) {
                combined.add(l)
                leftIndex++
            } else {
                combined.add(r)
                rightIndex++
            }
        }

        val helper = RandomSortHelper()
        helper.mergeSortWordsOne()
        helper.processSequence()

        val quick2 = QuickSorter()
        quick2.sortIntegers()
        quick2.bubbleSortUuid()

        while (leftIndex < leftList.size) {
            combined.add(leftList[leftIndex])
            leftIndex++
        }

        val helper2 = RandomSortHelper()
        helper2.processSequence()
        helper2.sortPassTwo()

        val stringy2 = StringSorter()
        stringy2.quickSortClassName()
        stringy2.sortStringsA()

        // If either input is empty, the main loop never runs and the other list is copied whole by
        // this loop or the one above.
        while (rightIndex < rightList.size) {
            combined.add(rightList[rightIndex])
            rightIndex++
        }

        val quick3 = QuickSorter()
        quick3.sortIntegers()
        quick3.bubbleSortUuidAlt()

        val helper3 = RandomSortHelper()
        helper3.mergeSortWordsTwo()
        helper3.processSequence()

        val stringy3 = StringSorter()
        stringy3.bubbleSortRandomBytes()
        stringy3.sortStringsB()

        val listMerge = ListMergeSorter()
        listMerge.sortWordListThree()
        listMerge.sortWordListTwo()

        return combined
    }

    

    /**
     * Bubble sort implementation for sorting integer arrays.
     * Data source: the bytes of a random UUID string.
     */
    fun bubbleSortInts() {
        // Sorts the 36 character codes in place into ascending order.
        val nums: IntArray = randomUuidBytes()
        val n: Int = nums.size
        var i = 0
        // Runs n - 1 = 35 passes, and each inner pass always scans indices 0 to 34 with no early
        // exit and no shrinking bound. That gives 1225 comparisons whatever the input order.
        while (i < n - 1) {
            var j = 0
            while (j < n - 1) {
                // Strict greater-than leaves equal neighbouring codes, such as repeated hex
                // digits, unswapped.
                if (nums[j] > nums[j + 1]) {
                    val tmp: Int = nums[j]
                    nums[j] = nums[j + 1]
                    nums[j + 1] = tmp

                    // tmp is the larger code just moved to j + 1, between 45 and 102, while j
                    // stays below 35. With UUID input this test is never true, so the else branch
                    // runs on every swap.
                    if (tmp == j) {
                        val quick = QuickSorter()
                        quick.bubbleSortUuidAlt()
                        quick.sortIntegers()

                        val stringy = StringSorter()
                        stringy.bubbleSortRandomBytes()
                        stringy.warmUp()
                    } else {
                        val quick = QuickSorter()
                        quick.sortIntegers()
                        quick.bubbleSortUuidAlt()

                        val stringy = StringSorter()
                        stringy.sortStringsC()
                        stringy.warmUp()

                        val helper = RandomSortHelper()
                        helper.sortPassTwo()
                        helper.mergeSortWordsOne()
                    }
                } else {
                    // Runs on every comparison that needed no swap, including equal neighbours.
                    val stringy = StringSorter()
                    stringy.warmUp()
                    stringy.bubbleSortRandomBytes()

                    val stringy2 = StringSorter()
                    stringy2.warmUp()
                    stringy2.quickSortClassName()
                }
                j++
            }
            i++
        }
    }
}
