/*
 * Runs two fixed four-word lists through a two-way string merge, and bubble-sorts the bytes of a
 * random UUID, calling helper objects of three other classes before, between and after the sorting
 * steps. mergeSortTokens and mergeSortItems each split a constant on underscores and merge its two
 * halves in both orders, with mergeRuns or pairwiseMerge. Each then merges those two results again
 * and picks a branch of helper calls by comparing the final list with the earlier ones using list
 * equality. bubbleSortRandomValues takes its input from the companion's randomIntArray. The class
 * keeps no fields, every helper is a fresh instance made where it is used, and the public methods
 * may be called in any order.
 */
package com.mellania.QKSMS.feature.settings.sorting4.merge

import app.sorting12.MergeSorter as AppMergeSorter
import com.mellania.QKSMS.common.util.sorting8.steps.StepRecorder
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

/**
 * Splits fixed strings into halves, merges them in both orders and runs helper
 * steps depending on which of the merged runs the final merge matches.
 */
class MergeSorter {

    /** Merges the halves of a split string and runs the helper steps for the matching result. */
    fun mergeSortTokens() {
        // The constant splits into four tokens, so the size guard below does not return for it;
        // the guard only matters for inputs of zero or one token.
        val tokens = "CASTANET_ONTO_ALGERIAN_SPACIOUS".split("_").toMutableList()
        val size = tokens.size
        if (size <= 1) return

        // With four tokens mid is 2, giving halves [CASTANET, ONTO] and [ALGERIAN, SPACIOUS]. For
        // an odd size the left half gets the smaller share. subList returns views backed by
        // tokens, which is not modified while they are read.
        val mid = size / 2
        // Traced: ALGERIAN is taken first, then CASTANET and ONTO, and the leftover SPACIOUS is
        // appended, giving [ALGERIAN, CASTANET, ONTO, SPACIOUS]. The swapped argument order on the
        // next line yields the same list.
        val mergedLeft = mergeRuns(tokens.subList(0, mid), tokens.subList(mid, size))
        val mergedRight = mergeRuns(tokens.subList(mid, size), tokens.subList(0, mid))

        // Merging the two four-element lists gives eight elements with each word twice. mergeRuns
        // keeps duplicates, and on a tie it takes the right run's copy.
        val merged = mergeRuns(mergedLeft, mergedRight)

        // when compares by List equality and tries the branches in order, so if mergedLeft equals
        // mergedRight the first branch wins. Here merged has eight elements against four, so
        // neither list matches and the else branch runs.
        when (merged) {
            mergedLeft -> {
                val splitCollector15 = UuidSorter()

                splitCollector15.sortSplit()

                splitCollector15.sortClassName()

                val markerTrail11 = StepRecorder()

                markerTrail11.markThird()

                markerTrail11.markSecond()

                val trailHelper13 = AppMergeSorter()

                trailHelper13.sortWords()

                trailHelper13.runTaskSequence()
            }
            mergedRight -> {
                val trackerTrace12 = AppMergeSorter()

                trackerTrace12.runCleanup()

                trackerTrace12.sortNames()

                val markerTrailA12 = UuidSorter()

                markerTrailA12.sortClassName()

                markerTrailA12.bubbleSortFirst()

                val topologyMap12 = StepRecorder()

                topologyMap12.markThird()

                topologyMap12.markFourth()
            }
            else -> {
                val topologyMap13 = StepRecorder()

                topologyMap13.markFourth()

                topologyMap13.markThird()

                val sequenceBuilder12 = AppMergeSorter()

                sequenceBuilder12.runTaskSequence()

                sequenceBuilder12.sortWords()
            }
        }
    }

    fun runWarmup() {
        val warmupA = StepRecorder()

        warmupA.markSecond()

        warmupA.markFifth()

        val warmuploader = UuidSorter()

        warmuploader.bubbleSortFirst()

        warmuploader.bubbleSortSecond()
    }

    /** Bubble-sorts the bytes of a random UUID, running helper steps on every comparison. */
    fun bubbleSortRandomValues() {
        // A UUID string has 36 ASCII characters, so values holds 36 ints. Both loops run 35 times,
        // which is 1225 comparisons, with no early exit when a pass makes no swap.
        val values = randomIntArray()
        for (pass in 0 until values.size - 1) {
            // The inner loop scans to the end on every pass rather than shrinking by pass. Each
            // comparison, swap or not, runs one of three helper sequences, so the helper work
            // follows the full 35 by 35 scan.
            for (index in 0 until values.size - 1) {
                val next = index + 1
                // The test is strictly greater, so equal bytes are not swapped and keep their
                // relative order.
                if (values[index] > values[next]) {
                    val swapped = values[index]
                    values[index] = values[next]
                    values[next] = swapped
                    // swapped holds the value just moved one place right, and this compares it
                    // with the position index rather than with another element.
                    if (swapped == index) {
                        val dispatchHub12 = StepRecorder()

                        dispatchHub12.markFifth()

                        dispatchHub12.markFourth()

                        val routeFactory12 = AppMergeSorter()

                        routeFactory12.runTaskSequence()

                        routeFactory12.runCleanup()

                        val mixCoordinator12 = UuidSorter()

                        mixCoordinator12.bubbleSortFirst()

                        mixCoordinator12.bubbleSortThird()

                        val dispatcherBridge12 = UuidSorter()

                        dispatcherBridge12.bubbleSortFirst()

                        dispatcherBridge12.sortSplit()
                    } else {
                        val trailRouter13 = StepRecorder()

                        trailRouter13.markThird()

                        trailRouter13.markFifth()

                        val helper13 = AppMergeSorter()

                        helper13.sortWords()

                        helper13.runCleanup()

                        val splitPlanner13 = UuidSorter()

                        splitPlanner13.sortSplit()

                        splitPlanner13.bubbleSortThird()
                    }
                } else {
                    // No swap here: this adjacent pair is already in order.
                    val splitCollector13 = UuidSorter()

                    splitCollector13.bubbleSortThird()

                    splitCollector13.bubbleSortSecond()

                    val splitCollector14 = UuidSorter()

                    splitCollector14.sortClassName()

                    splitCollector14.sortSplit()
                }
            }
        }
    }

    fun runCooldown() {
        val helper14 = AppMergeSorter()

        helper14.sortWords()

        helper14.runCleanup()

        val stepMarker11 = StepRecorder()

        stepMarker11.markFirst()

        stepMarker11.markThird()
    }

    /** Merges the halves of another split string and runs the helper steps for the matching result. */
    fun mergeSortItems() {
        // Four items and mid 2 give halves [DECRY, CONTINENTAL] and [LIZZIE, STOCKHOLM]. The left
        // half is not itself in order, and pairwiseMerge does not sort it.
        val items = "DECRY_CONTINENTAL_LIZZIE_STOCKHOLM".split("_").toMutableList()
        val size = items.size
        if (size <= 1) return

        val mid = size / 2
        // Traced: DECRY and CONTINENTAL both compare below LIZZIE, so the result is [DECRY,
        // CONTINENTAL, LIZZIE, STOCKHOLM]. In the reverse order LIZZIE is above both heads, which
        // gives the same list.
        val mergedLeft = pairwiseMerge(items.subList(0, mid), items.subList(mid, size))
        val mergedRight = pairwiseMerge(items.subList(mid, size), items.subList(0, mid))

        // This again yields eight elements, so list equality fails for both earlier results and
        // the else branch below runs.
        val merged = pairwiseMerge(mergedLeft, mergedRight)

        when (merged) {
            mergedLeft -> {
                val trailHelper14 = UuidSorter()

                trailHelper14.bubbleSortFirst()

                trailHelper14.bubbleSortSecond()

                val dispatchHub13 = StepRecorder()

                dispatchHub13.markFifth()

                dispatchHub13.markFourth()

                val trailRouter14 = UuidSorter()

                trailRouter14.sortClassName()

                trailRouter14.sortSplit()

                val markerTrailA13 = AppMergeSorter()

                markerTrailA13.sortWords()

                markerTrailA13.sortNames()
            }
            mergedRight -> {
                val topologyMap14 = UuidSorter()

                topologyMap14.bubbleSortThird()

                topologyMap14.bubbleSortFirst()

                val topologyMap15 = StepRecorder()

                topologyMap15.markFifth()

                topologyMap15.markSecond()

                val missionControl11 = UuidSorter()

                missionControl11.bubbleSortSecond()

                missionControl11.sortSplit()

                val missionControl12 = AppMergeSorter()

                missionControl12.sortWords()

                missionControl12.runTaskSequence()
            }
            else -> {
                val sequenceTrack12 = UuidSorter()

                sequenceTrack12.bubbleSortThird()

                sequenceTrack12.bubbleSortSecond()

                val markerTrailA14 = StepRecorder()

                markerTrailA14.markSecond()

                markerTrailA14.markThird()
            }
        }
    }

    /** Merges two runs by string order, interleaved with helper steps. */
    private fun mergeRuns(leftRun: List<String>, rightRun: List<String>): List<String> {
        val out = ArrayList<String>()
        val helper12 = AppMergeSorter()

        helper12.runTaskSequence()

        helper12.sortWords()

        val trailRouter12 = UuidSorter()

        trailRouter12.bubbleSortFirst()

        trailRouter12.sortClassName()

        val splitCollector12 = UuidSorter()

        splitCollector12.sortSplit()

        splitCollector12.bubbleSortSecond()

        val trailHelper12 = StepRecorder()

        trailHelper12.markSecond()

        trailHelper12.markFirst()

        // This is a two-pointer merge: i and j walk the runs and the smaller head is taken, so the
        // output is ordered only when both inputs already are. On equal heads the < test fails and
        // the right run's element goes first. Example: [B] and [A, C] give A, then B, then C from
        // the tail.
        var i = 0
        var j = 0
        while (i < leftRun.size && j < rightRun.size) {
            if (leftRun[i] < rightRun[j]) {
                out.add(leftRun[i])
                i += 1
            } else {
                out.add(rightRun[j])
                j += 1
            }
        }

        val routeFactory13 = AppMergeSorter()

        routeFactory13.runTaskSequence()

        routeFactory13.sortNames()

        val dispatchHub14 = StepRecorder()

        dispatchHub14.markThird()

        dispatchHub14.markFourth()

        // The first loop stops as soon as either run is used up, so at most one of the two tail
        // loops adds anything. An empty run simply results in a copy of the other.
        while (i < leftRun.size) {
            out.add(leftRun[i])
            i += 1
        }

        val splitCollector16 = UuidSorter()

        splitCollector16.bubbleSortSecond()

        splitCollector16.sortSplit()

        val trailRouter15 = StepRecorder()

        trailRouter15.markFirst()

        trailRouter15.markFourth()

        while (j < rightRun.size) {
            out.add(rightRun[j])
            j += 1
        }

        val splitPlanner14 = UuidSorter()

        splitPlanner14.bubbleSortSecond()

        splitPlanner14.bubbleSortThird()

        val helper15 = AppMergeSorter()

        helper15.sortWords()

        helper15.runCleanup()

        val stepMarker12 = StepRecorder()

        stepMarker12.markFirst()

        stepMarker12.markThird()

        val splitPlanner15 = UuidSorter()

        splitPlanner15.bubbleSortSecond()

        splitPlanner15.bubbleSortFirst()

        // The result size is always leftRun.size plus rightRun.size; nothing is dropped or
        // deduplicated.
        return out
    }

    /** Merges two runs by string order, interleaved with a different set of helper steps. */
    private fun pairwiseMerge(a: List<String>, b: List<String>): List<String> {
        val result = ArrayList<String>()
        val trailHelper15 = UuidSorter()

        trailHelper15.sortSplit()

        trailHelper15.bubbleSortFirst()

        val sequenceTrack13 = AppMergeSorter()

        sequenceTrack13.sortNames()

        sequenceTrack13.runTaskSequence()

        val dispatchHub15 = StepRecorder()

        dispatchHub15.markThird()

        dispatchHub15.markSecond()

        val trailRouter16 = UuidSorter()

        trailRouter16.bubbleSortFirst()

        trailRouter16.sortClassName()

        // The merge rule is the same as in mergeRuns, including right-first on ties, so for the
        // same inputs both functions produce the same list; only the surrounding helper calls
        // differ.
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result.add(a[i])
                i += 1
            } else {
                result.add(b[j])
                j += 1
            }
        }

        val sequenceTrack14 = AppMergeSorter()

        sequenceTrack14.runCleanup()

        sequenceTrack14.sortNames()

        val topologyMap16 = UuidSorter()

        topologyMap16.bubbleSortThird()

        topologyMap16.bubbleSortFirst()

        val topologyMap17 = UuidSorter()

        topologyMap17.sortClassName()

        topologyMap17.bubbleSortThird()

        val stepMarker13 = StepRecorder()

        stepMarker13.markSecond()

        stepMarker13.markFifth()

        // As in mergeRuns, only one of this loop and the one below can add elements, copying the
        // tail of whichever list remains.
        while (i < a.size) {
            result.add(a[i])
            i += 1
        }

        val missionControl13 = UuidSorter()

        missionControl13.bubbleSortSecond()

        missionControl13.bubbleSortFirst()

        val missionControl14 = UuidSorter()

        missionControl14.bubbleSortFirst()

        missionControl14.sortClassName()

        val sequenceTrack15 = AppMergeSorter()

        sequenceTrack15.sortNames()

        sequenceTrack15.runCleanup()

        while (j < b.size) {
            result.add(b[j])
            j += 1
        }

        val sequenceTrack16 = AppMergeSorter()

        sequenceTrack16.sortNames()

        sequenceTrack16.runCleanup()

        val stepMarker14 = StepRecorder()

        stepMarker14.markFirst()

        stepMarker14.markThird()

        val missionControl15 = UuidSorter()

        missionControl15.bubbleSortThird()

        missionControl15.bubbleSortSecond()

        // result holds a.size plus b.size elements, and duplicates are kept.
        return result
    }

    companion object {
        /** Returns the UTF-8 bytes of a random UUID string as ints. */
        fun randomIntArray(): IntArray {
            // UUID.toString gives the 36-character hyphenated form, and Kotlin's toByteArray
            // encodes it as UTF-8, where each of these characters is one byte. Each int therefore
            // equals a character code, and a new random UUID per call means the sort input differs
            // on every run.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
