package com.mellania.QKSMS.common.util.steps.recording

typealias StepRecorder = com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
