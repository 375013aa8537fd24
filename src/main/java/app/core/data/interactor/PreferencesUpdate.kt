package app.core.data.interactor

class PreferencesUpdate
