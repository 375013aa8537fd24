package app.repository

/** A second conversation store, bound by AppComponent.provideRate. */
interface ConversationRepository2
