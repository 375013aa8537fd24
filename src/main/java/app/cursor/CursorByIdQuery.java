/*
 * Adds a lookup of a Cursor by long id to a Cursor-to-MessageEntry Converter.
 */
package app.cursor;

import android.database.Cursor;

import app.model.MessageEntry;

public interface CursorByIdQuery extends Converter<Cursor, MessageEntry> {

    Cursor getCursorById(long id);
}
