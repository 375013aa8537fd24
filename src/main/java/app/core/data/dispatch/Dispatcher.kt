package app.core.data.dispatch

class Dispatcher
