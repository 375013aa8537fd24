package app.repository

import android.content.Context
import app.cursor.CursorQuery
import app.cursor.MessageCursorQuery
import app.factory.ModelFactory
import app.images.PhoneNumberFormatter

class ContactRepository(
        private val context: Context,
        private val modelFactory: ModelFactory,
        private val cursorQuery: CursorQuery,
        private val messageCursorQuery: MessageCursorQuery,
        private val phoneNumberFormatter: PhoneNumberFormatter
)
