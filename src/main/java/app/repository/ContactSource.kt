package app.repository

/** The source MessageRepositoryImpl is handed for contacts. */
class ContactSource
