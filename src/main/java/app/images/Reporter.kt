package app.images

/** Where the app reports what the user changes (analytics). */
interface Reporter
