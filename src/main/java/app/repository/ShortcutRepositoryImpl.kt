package app.repository

class ShortcutRepositoryImpl : ShortcutRepository
