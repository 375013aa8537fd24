package app.sort4

class h_2 {
    fun a() { stepLog.add("a") }

    fun b() { stepLog.add("b") }

    fun c() { stepLog.add("c") }

    fun d() { stepLog.add("d") }

    fun e() { stepLog.add("e") }

    private val stepLog = mutableListOf<String>()
}
