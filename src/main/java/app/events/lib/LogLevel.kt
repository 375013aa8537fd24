package app.events.lib

/**
 * How much the sender logs: NONE nothing, INFO the info lines, DEBUG everything.
 */
enum class LogLevel {
    NONE,
    INFO,
    DEBUG
}
