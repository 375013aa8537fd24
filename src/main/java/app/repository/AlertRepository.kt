package app.repository

/** The app's alerts, bound by AppComponent.provideAlert. */
interface AlertRepository
