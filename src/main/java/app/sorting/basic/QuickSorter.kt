package app.sorting.basic

typealias QuickSorter = app.sorting12.QuickSorter
