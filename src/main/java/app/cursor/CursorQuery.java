/*
 * A Cursor-to-Conversation Converter that also supplies the Cursor to read from.
 */
package app.cursor;

import android.database.Cursor;

import app.model.Conversation;

public interface CursorQuery extends Converter<Cursor, Conversation> {

    Cursor getCursor();
}
