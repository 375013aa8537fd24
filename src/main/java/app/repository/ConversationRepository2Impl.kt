package app.repository

class ConversationRepository2Impl : ConversationRepository2
