package app.events.lib

/**
 * Events sent to the provider; the provider method called is the provider package + action.
 */
enum class EventMessage(val action: String) {
    ACTION_START(".ACTION_START"),
    ACTION_STOP(".ACTION_STOP")
}
