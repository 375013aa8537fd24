package app.repository

/** The launcher shortcuts of conversations, bound by AppComponent.provideShortcut. */
interface ShortcutRepository
