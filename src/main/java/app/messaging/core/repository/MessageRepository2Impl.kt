package app.messaging.core.repository

import app.repository.MessageRepository2

class MessageRepository2Impl : MessageRepository2
