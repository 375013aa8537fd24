package app.repository

/** A second message store, bound by AppComponent.provideMessageRepository2. */
interface MessageRepository2
