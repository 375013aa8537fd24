package com.mellania.QKSMS.feature.blocking.sorting.uuid.random

typealias RandomUuidSorter = com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter
