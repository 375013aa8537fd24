package app.core.data.interactor

class Billing
