package app.eventsender

/**
 * Keys of the Bundle the provider answers with.
 */
enum class ExtraKey(val value: String) {
    TYPE_RESULT("TYPE_RESULT"),
    TYPE_MESSAGE("TYPE_MESSAGE")
}
