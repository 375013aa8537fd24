package app.eventsender

/**
 * Results the provider puts under ExtraKey.TYPE_RESULT.
 */
enum class ResultCode(val value: String) {
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    REQUIRED_PERMISSION("REQUIRED_PERMISSION"),
    REQUIRED_AUTHORIZATION("REQUIRED_AUTHORIZATION")
}
