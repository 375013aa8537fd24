package app.core.data.factory

/** Known only as a dependency of the compose screen: it is handed to ComposePresenter. */
class Analytics
