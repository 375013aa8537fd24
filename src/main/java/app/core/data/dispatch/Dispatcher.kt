package app.core.data.dispatch

/** Known only as a dependency of the compose screen: it is handed to ComposePresenter. */
class Dispatcher
