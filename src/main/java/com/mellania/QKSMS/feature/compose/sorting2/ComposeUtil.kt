package com.mellania.QKSMS.feature.compose.sorting2

import java.util.zip.CRC32
import java.util.UUID
import kotlin.random.Random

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
        report = nameWords().sorted().joinToString(", ")
    }

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortNumbers() {
        val values = randomInts()
        values.sort()
    }

    /** Trims [samples] to its first sixteen values. */
    fun trimBuffer() {
        while (samples.size > 16) samples.removeAt(samples.size - 1)
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** The parts of this class's name followed by the groups of a random UUID. */
    private fun nameWords(): MutableList<String> =
        ((this::class.java.canonicalName ?: this::class.java.name).split(".") +
            UUID.randomUUID().toString().split("-")).toMutableList()

    /** Sixteen random numbers between 0 and 999. */
    private fun randomInts(): MutableList<Int> = MutableList(16) { Random.nextInt(0, 1000) }
}
