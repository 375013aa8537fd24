/*
 * Drives MergeSorter and UuidSorter in fixed call sequences, creating a new instance for each
 * apply block, so the methods share no helper state with each other or with this object.
 * sortRandomBytes runs an unshrinking bubble sort over a random UUID's ASCII codes and picks which
 * helper calls to make at every comparison, depending on whether the pair was swapped and on the
 * value moved.
 */
package app.sorting

import app.sorting12.MergeSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class ShuffleSortDemo {

    /**
     * Call order inside each apply block is fixed, and the instances are dropped afterwards, so
     * only the helpers' own side effects remain.
     */
    fun runSortSequence() {
        MergeSorter().apply {
            runTaskSequence()
            sortNames()
        }

        UuidSorter().apply {
            sortClassName()
            sortSplit()
        }

        UuidSorter().apply {
            bubbleSortFirst()
            sortSplit()
        }
    }

    fun runSortCleanup() {
        MergeSorter().apply {
            sortNames()
            runCleanup()
        }

        UuidSorter().apply {
            bubbleSortThird()
            sortClassName()
        }
    }

    fun runSortPasses() {
        MergeSorter().apply {
            runTaskSequence()
            runCleanup()
        }

        UuidSorter().apply {
            sortClassName()
            bubbleSortSecond()
        }

        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }
    }

    /**
     * The 36 UUID codes give 35 passes of 35 comparisons each, with no early exit; every
     * comparison triggers helper calls.
     */
    fun sortRandomBytes() {
        val arr = randomBytes()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {

                if (arr[j] > arr[j + 1]) {

                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    // Compares the swapped value with its index
                    when (tmp) {
                        // tmp is the larger value of the swapped pair, so it is at least 48, while
                        // j never exceeds 34.
                        j -> {
                            MergeSorter().apply {
                                sortWords()
                                sortNames()
                            }

                            UuidSorter().apply {
                                bubbleSortThird()
                                bubbleSortSecond()
                            }

                            UuidSorter().apply {
                                bubbleSortFirst()
                                bubbleSortSecond()
                            }

                            MergeSorter().apply {
                                sortNames()
                                sortWords()
                            }
                        }
                        else -> {
                            MergeSorter().apply {
                                runCleanup()
                                runTaskSequence()
                            }

                            UuidSorter().apply {
                                bubbleSortSecond()
                                sortSplit()
                            }

                            MergeSorter().apply {
                                sortNames()
                                runCleanup()
                            }
                        }
                    }
                } else {
                    MergeSorter().apply {
                        runCleanup()
                        sortWords()
                    }

                    UuidSorter().apply {
                        sortClassName()
                        bubbleSortFirst()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns the ASCII codes of a new random UUID string, always 36 values.
         */
        fun randomBytes(): IntArray {
            val uuid = UUID.randomUUID()
            return uuid.toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
