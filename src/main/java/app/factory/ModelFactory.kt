package app.factory

class ModelFactory
