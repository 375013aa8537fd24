/*
 * Provides SingletonImpl with no dependencies through one shared factory INSTANCE, and get and
 * newInstance both return a new SingletonImpl on each call.
 */
package app.repository;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<SingletonImpl> {
    private static final SingletonFactory INSTANCE = new SingletonFactory();

    @Override
    public SingletonImpl get() {
        return newInstance();
    }

    public static SingletonFactory getInstance() {
        return INSTANCE;
    }

    public static SingletonImpl newInstance() {
        return new SingletonImpl();
    }
}
