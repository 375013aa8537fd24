package app.eventsender.data

/**
 * Where the sender keeps what it remembers between starts.
 */
interface SharedData
