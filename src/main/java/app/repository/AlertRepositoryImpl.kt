package app.repository

class AlertRepositoryImpl : AlertRepository
