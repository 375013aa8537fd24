package app.core.data.factory

class Analytics
