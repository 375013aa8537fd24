package app.repository

/** The object SingletonFactory hands out. */
class SingletonImpl
