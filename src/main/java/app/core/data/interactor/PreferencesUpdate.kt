package app.core.data.interactor

/** Known only as a dependency of the compose screen: it is handed to ComposePresenter. */
class PreferencesUpdate
