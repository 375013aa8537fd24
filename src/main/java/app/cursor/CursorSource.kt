package app.cursor

/** The source MessageRepositoryImpl is handed for cursors. */
class CursorSource
