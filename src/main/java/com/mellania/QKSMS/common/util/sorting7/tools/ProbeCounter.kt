package com.mellania.QKSMS.common.util.sorting7.tools

class ProbeCounter {
    private var stepCount = 0

    fun a() { stepCount++ }

    fun b() = a()

    fun c() = a()

    fun d() = a()

    fun e() = a()

    fun f() = a()
}
