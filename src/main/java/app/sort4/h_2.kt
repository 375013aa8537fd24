package app.sort4

typealias h_2 = app.sorting12.QuickSorter
