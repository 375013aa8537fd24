package app.factory

/**
 * Named only as a type: what ContactRepositoryFactory hands the contact repository.
 */
class ModelFactory
