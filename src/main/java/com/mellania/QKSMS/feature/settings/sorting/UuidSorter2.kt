package com.mellania.QKSMS.feature.settings.sorting

typealias UuidSorter2 = com.mellania.QKSMS.feature.settings.sorting5.UuidSorter2
