package app.images

/** Shows the app's notices to the user. */
interface Notifier
