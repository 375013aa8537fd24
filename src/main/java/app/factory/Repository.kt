package app.factory

/**
 * Built by RepositoryFactory around the Presenter it holds.
 */
class Repository(val presenter: Presenter)
