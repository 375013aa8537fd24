package app.sort2

typealias RandomSorter = app.sorting12.QuickSorter
