/*
 * A Cursor-to-Message Converter that supplies a Cursor overall or one keyed by a thread id.
 */
package app.cursor;

import android.database.Cursor;

import app.model.Message;

public interface MessageCursorQuery extends Converter<Cursor, Message> {

    Cursor getCursor();

    Cursor getCursorByThread(long threadId);
}
