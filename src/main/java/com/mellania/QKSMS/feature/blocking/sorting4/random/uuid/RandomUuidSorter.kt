package com.mellania.QKSMS.feature.blocking.sorting4.random.uuid

typealias RandomUuidSorter = com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter
