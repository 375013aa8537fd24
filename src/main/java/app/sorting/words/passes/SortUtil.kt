package app.sorting.words.passes

/** The same class as app.sorting14.SortUtil, under the name its callers use here. */
typealias SortUtil = app.sorting14.SortUtil
