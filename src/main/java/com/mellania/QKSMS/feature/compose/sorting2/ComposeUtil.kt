package com.mellania.QKSMS.feature.compose.sorting2

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.randomInts
import java.util.zip.CRC32

/**
 * Small compose helpers over sample values: a checksum, a comma-separated list, a trimmed
 * buffer and a sort of numbers.
 */
class ComposeUtil {

    private val samples = mutableListOf<Int>()
    private var report = ""
    private var checksum = 0L

    /** Keeps in [checksum] the CRC-32 of the character codes of a random UUID. */
    fun computeChecksum() {
        val crc = CRC32()
        uuidCodes().forEach { crc.update(it) }
        checksum = crc.value
    }

    /** Empties [samples]. */
    fun drainQueue() {
        samples.clear()
    }

    /**
     * Writes the parts of this class's name and of a random UUID into [report], sorted and
     * separated by commas.
     */
    fun formatRecipients() {
        report = nameWords(this).sorted().joinToString(", ")
    }

    /** Sorts [samples], filling them first with sixteen random numbers when empty. */
    fun sortNumbers() = samples.apply { if (isEmpty()) addAll(randomInts()) }.sort()

    /** Trims [samples] to its first sixteen values. */
    fun trimBuffer() {
        while (samples.size > 16) samples.removeAt(samples.size - 1)
    }
}
