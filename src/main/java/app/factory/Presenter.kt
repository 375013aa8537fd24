package app.factory

/**
 * Built by PresenterFactory around the Service and Colors it holds.
 */
class Presenter(val service: Service, val colors: Colors)
