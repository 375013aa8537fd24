package com.mellania.QKSMS.common.util.sorting8.recorder

typealias StepRecorder = com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
