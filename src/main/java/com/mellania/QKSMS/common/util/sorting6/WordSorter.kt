/*
 * Sorts short word lists and UUID-derived byte arrays, and creates instances of UuidSorter,
 * Sorter2 and UuidQuickSorter to call along the way. sortWords and sortWordsAlt split a fixed
 * underscore-joined string into two halves and pass them through a private two-way merge. They
 * then compare the merged lists to choose which batch of sorter calls to make. sortRandomBytes and
 * sortUuidBytes take a fresh array from the companion's UUID helpers, bubble-sort it in place, and
 * choose sorter calls at each comparison. Every array, list and sorter object is local to the
 * method that creates it, so no state carries over between calls.
 */
package com.mellania.QKSMS.common.util.sorting6

import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import java.util.UUID

/**
 * Has no fields, so each call on an instance stands alone.
 */
class WordSorter {

    // Merges two lists by repeatedly taking the smaller head element
    private fun mergeListsAlt(left: List<String>, right: List<String>): List<String> {
        // result ends up with left.size + right.size elements: the first loop stops when either
        // side runs out, and the two tail loops copy whatever remains.
        val result = mutableListOf<String>()
        val uuidSorter1 = UuidSorter(); uuidSorter1.sortUuidBytes(); uuidSorter1.sortRandomBytes()
        val sorter1 = Sorter2(); sorter1.sortWords(); sorter1.sortRandomBytes()
        val quickSorter1 = UuidQuickSorter(); quickSorter1.sortWords(); quickSorter1.sortAll()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // The comparison is strict, so on equal strings the right element goes first, and the
            // output is ordered only when each input already is. Example: left [WECO] and right
            // [INSTANT, CATARACT] give [INSTANT, CATARACT, WECO], because CATARACT is compared
            // with WECO and never with INSTANT.
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val sorter2 = Sorter2(); sorter2.sortWords(); sorter2.sortRandomBytes()
        val uuidSorter2 = UuidSorter(); uuidSorter2.sortWordsAlt(); uuidSorter2.sortRandomBytes()
        val quickSorter2 = UuidQuickSorter(); quickSorter2.sortRandomBytes(); quickSorter2.sortAll()
        // Only one of these tail loops adds anything, since the loop above ends with i ==
        // left.size or j == right.size.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val sorter3 = Sorter2(); sorter3.sortWords(); sorter3.sortAll()
        val quickSorter3 = UuidQuickSorter(); quickSorter3.sortUuidBytes(); quickSorter3.sortWords()
        val uuidSorter3 = UuidSorter(); uuidSorter3.sortRandomBytes(); uuidSorter3.sortWordsAlt()
        val sorter4 = Sorter2(); sorter4.sortAll(); sorter4.sortWordsAlt()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val uuidSorter4 = UuidSorter(); uuidSorter4.sortWordsAlt(); uuidSorter4.sortAll()
        val quickSorter4 = UuidQuickSorter(); quickSorter4.sortWords(); quickSorter4.sortUuidBytes()
        val sorter5 = Sorter2(); sorter5.sortUuidBytes(); sorter5.sortWords()
        return result
    }

    // Merges two lists by repeatedly taking the smaller head element
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        // Uses the same merge as mergeListsAlt and differs only in the sorter calls it
        // interleaves; ties again go to the right list, and unsorted inputs give unsorted output.
        val result = mutableListOf<String>()
        val uuidSorter1 = UuidSorter(); uuidSorter1.sortAll(); uuidSorter1.sortRandomBytes()
        val sorter1 = Sorter2(); sorter1.sortWords(); sorter1.sortAll()
        val quickSorter1 = UuidQuickSorter(); quickSorter1.sortWords(); quickSorter1.sortAll()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // String.compareTo orders by UTF-16 code unit, so these all-caps words sort
            // alphabetically.
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val uuidSorter2 = UuidSorter(); uuidSorter2.sortRandomBytes(); uuidSorter2.sortWordsAlt()
        val sorter2 = Sorter2(); sorter2.sortWords(); sorter2.sortWordsAlt()
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val uuidSorter3 = UuidSorter(); uuidSorter3.sortWordsAlt(); uuidSorter3.sortAll()
        val sorter3 = Sorter2(); sorter3.sortWords(); sorter3.sortWordsAlt()
        val quickSorter2 = UuidQuickSorter(); quickSorter2.sortWordsAlt(); quickSorter2.sortAll()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val quickSorter3 = UuidQuickSorter(); quickSorter3.sortWordsAlt(); quickSorter3.sortWords()
        val sorter4 = Sorter2(); sorter4.sortWordsAlt(); sorter4.sortUuidBytes()
        val uuidSorter4 = UuidSorter(); uuidSorter4.sortWordsAlt(); uuidSorter4.sortWords()
        return result
    }

    fun sortWords() {
        val words = "SPIKENARD_HINDMOST_GHOST_QUITTER"
        // Splitting gives four words, so mid is 2 and the halves are [SPIKENARD, HINDMOST] and
        // [GHOST, QUITTER].
        val wordList = words.split("_").toMutableList()
        val size = wordList.size
        // Covers a string with no underscore, where split returns a single element and there is
        // nothing to merge.
        if (size <= 1) return
        val mid = size / 2

        // Merges the two halves in both orders, then merges the results
        val forward = mergeLists(wordList.subList(0, mid), wordList.subList(mid, size))
        // Swapping the halves gives the same list here, because GHOST and QUITTER each sort below
        // SPIKENARD.
        val backward = mergeLists(wordList.subList(mid, size), wordList.subList(0, mid))
        // merged has eight elements, twice the length of either input: [GHOST, GHOST, QUITTER,
        // QUITTER, SPIKENARD, HINDMOST, SPIKENARD, HINDMOST], with each tie taken from backward
        // first.
        val merged = mergeLists(forward, backward)
        // List == compares size and then elements in order, not identity.
        if (merged == forward) {
            val sorter = Sorter2(); sorter.sortWords(); sorter.sortAll()
            val quickSorter = UuidQuickSorter(); quickSorter.sortWords(); quickSorter.sortUuidBytes()
            val uuidSorter = UuidSorter(); uuidSorter.sortWords(); uuidSorter.sortWordsAlt()
        } else if (merged == backward) {
            val quickSorter = UuidQuickSorter(); quickSorter.sortRandomBytes(); quickSorter.sortUuidBytes()
            val sorter = Sorter2(); sorter.sortRandomBytes(); sorter.sortUuidBytes()
            val uuidSorter = UuidSorter(); uuidSorter.sortWordsAlt(); uuidSorter.sortRandomBytes()
        } else {
            val sorter = Sorter2(); sorter.sortWordsAlt(); sorter.sortWords()
            val quickSorter = UuidQuickSorter(); quickSorter.sortAll(); quickSorter.sortWords()
        }
    }

    fun sortRandomBytes() {
        // A UUID string is 36 ASCII characters, so the array has 36 entries holding character
        // codes.
        val randomBytes = randomUuidBytesAlt()

        // Bubble sort with a fixed number of passes
        for (pass in 0 until randomBytes.size - 1) {
            for (i in 0 until randomBytes.size - 1) {
                if (randomBytes[i] > randomBytes[i + 1]) {
                    val temp = randomBytes[i]
                    randomBytes[i] = randomBytes[i + 1]
                    randomBytes[i + 1] = temp
                    // temp is the larger value just moved one slot right; this branch compares it
                    // with the loop index i, not with another element.
                    if (temp == i) {
                        val sorter = Sorter2(); sorter.sortWordsAlt(); sorter.sortAll()
                        val uuidSorter = UuidSorter(); uuidSorter.sortWordsAlt(); uuidSorter.sortRandomBytes()
                        val quickSorter = UuidQuickSorter(); quickSorter.sortWords(); quickSorter.sortRandomBytes()
                    } else {
                        val uuidSorter = UuidSorter(); uuidSorter.sortAll(); uuidSorter.sortUuidBytes()
                        val sorter = Sorter2(); sorter.sortUuidBytes(); sorter.sortWordsAlt()
                        val quickSorter = UuidQuickSorter(); quickSorter.sortAll(); quickSorter.sortWords()
                    }
                } else {
                    // Reached when the pair is already in order, which includes equal values,
                    // since those are never swapped.
                    val uuidSorter = UuidSorter(); uuidSorter.sortUuidBytes(); uuidSorter.sortAll()
                    val sorter = Sorter2(); sorter.sortAll(); sorter.sortRandomBytes()
                }
            }
        }
    }

    fun sortWordsAlt() {
        val str = "WECO_INSTANT_CATARACT"
        // Three words give mid = 1, so the left half is [WECO] and the right half is [INSTANT,
        // CATARACT].
        val arr = str.split("_").toMutableList()
        val size = arr.size
        if (size <= 1) return
        val mid = size / 2

        // Merges the two halves in both orders, then merges the results
        val forward = mergeListsAlt(arr.subList(0, mid), arr.subList(mid, size))
        // With the halves swapped, INSTANT and CATARACT each sort below WECO and are taken in
        // their original order, so backward equals forward: [INSTANT, CATARACT, WECO].
        val backward = mergeListsAlt(arr.subList(mid, size), arr.subList(0, mid))
        // merged holds six elements, with each word twice, so it is twice as long as forward or
        // backward.
        val merged = mergeListsAlt(forward, backward)
        if (merged == forward) {
            val quickSorter = UuidQuickSorter(); quickSorter.sortUuidBytes(); quickSorter.sortRandomBytes()
            val sorter = Sorter2(); sorter.sortAll(); sorter.sortUuidBytes()
            val uuidSorter = UuidSorter(); uuidSorter.sortWordsAlt(); uuidSorter.sortAll()
        } else if (merged == backward) {
            val quickSorter = UuidQuickSorter(); quickSorter.sortWords(); quickSorter.sortWordsAlt()
            val sorter = Sorter2(); sorter.sortRandomBytes(); sorter.sortUuidBytes()
            val uuidSorter = UuidSorter(); uuidSorter.sortRandomBytes(); uuidSorter.sortWords()
            val quickSorter2 = UuidQuickSorter(); quickSorter2.sortAll(); quickSorter2.sortUuidBytes()
        } else {
            val sorter = Sorter2(); sorter.sortWords(); sorter.sortAll()
            val quickSorter = UuidQuickSorter(); quickSorter.sortAll(); quickSorter.sortWordsAlt()
            val uuidSorter = UuidSorter(); uuidSorter.sortWordsAlt(); uuidSorter.sortUuidBytes()
            val uuidSorter2 = UuidSorter(); uuidSorter2.sortRandomBytes(); uuidSorter2.sortWordsAlt()
        }
    }

    fun sortUuidBytes() {
        // Runs the same 36-entry bubble sort as sortRandomBytes, but takes its array from
        // randomUuidBytes rather than randomUuidBytesAlt.
        val randomBytes = randomUuidBytes()

        // Bubble sort with a fixed number of passes
        for (pass in 0 until randomBytes.size - 1) {
            for (i in 0 until randomBytes.size - 1) {
                if (randomBytes[i] > randomBytes[i + 1]) {
                    val temp = randomBytes[i]
                    randomBytes[i] = randomBytes[i + 1]
                    randomBytes[i + 1] = temp
                    if (temp == i) {
                        val sorter = Sorter2(); sorter.sortAll(); sorter.sortUuidBytes()
                        val quickSorter = UuidQuickSorter(); quickSorter.sortUuidBytes(); quickSorter.sortRandomBytes()
                    } else {
                        val uuidSorter = UuidSorter(); uuidSorter.sortWords(); uuidSorter.sortRandomBytes()
                        val sorter = Sorter2(); sorter.sortRandomBytes(); sorter.sortUuidBytes()
                    }
                } else {
                    val quickSorter = UuidQuickSorter(); quickSorter.sortWordsAlt(); quickSorter.sortAll()
                    val uuidSorter = UuidSorter(); uuidSorter.sortWords(); uuidSorter.sortRandomBytes()
                }
            }
        }
    }

    /**
     * Each call creates a new random UUID, so two calls return different arrays.
     */
    fun randomUuidBytes(): IntArray = Companion.randomUuidBytes()

    fun randomUuidBytesAlt(): IntArray = Companion.randomUuidBytesAlt()

    companion object {
        fun randomUuidBytes(): IntArray {
            // toString gives the hyphenated lowercase hex form of the UUID, and toByteArray
            // encodes it as UTF-8 with one byte per character. Each Int therefore lies between 45
            // for a hyphen and 102 for the letter f.
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray().map { it.toInt() }
            return bytes.toIntArray()
        }

        fun randomUuidBytesAlt(): IntArray {
            // Follows the same steps as randomUuidBytes and returns a new mutable array, which the
            // bubble sorts reorder in place.
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray().map { it.toInt() }
            return bytes.toIntArray()
        }
    }
}
