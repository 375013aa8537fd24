/*
 * Generic single-method mapping from an input of type From to a result of type To.
 */
package app.cursor;

public interface Converter<From, To> {

    To convert(From input);
}
