/*
 * A Cursor-to-Contact Converter that also supplies the Cursor to read from.
 */
package app.cursor;

import android.database.Cursor;

import app.model.Contact;

public interface CursorConverter extends Converter<Cursor, Contact> {

    Cursor getCursor();
}
