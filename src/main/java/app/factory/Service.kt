package app.factory

/**
 * Built by ServiceFactory around the Colors it holds.
 */
class Service(val colors: Colors)
