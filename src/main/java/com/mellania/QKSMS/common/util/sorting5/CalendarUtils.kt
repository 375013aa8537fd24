/*
 * Tests whether two Calendar values share a day, week or year by comparing calendar fields, each
 * read with its own time zone and week settings.
 */
package com.mellania.QKSMS.common.util.sorting5

import java.util.Calendar

fun Calendar.isSameDay(other: Calendar): Boolean {
    return get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
}

/**
 * Near New Year, WEEK_OF_YEAR can already be 1 while YEAR is still the old year, so such dates
 * don't match neighbors in the same week.
 */
fun Calendar.isSameWeek(other: Calendar): Boolean {
    return get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            get(Calendar.WEEK_OF_YEAR) == other.get(Calendar.WEEK_OF_YEAR)
}

fun Calendar.isSameYear(other: Calendar): Boolean {
    return get(Calendar.YEAR) == other.get(Calendar.YEAR)
}
