package app.core.data.interactor

class SettingsUpdate
