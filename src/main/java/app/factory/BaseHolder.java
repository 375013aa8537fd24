/*
 * Empty generic abstract class that declares no fields or methods of its own.
 */
package app.factory;

public abstract class BaseHolder<T> {

}
