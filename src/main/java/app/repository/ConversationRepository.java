package app.repository;

import io.realm.l0;

import app.model.ConversationEntry;

public interface ConversationRepository {

    l0<ConversationEntry> queryAll();

    void remove(long threadId);

    void removeByNames(String... names);

    boolean exists(String name);

    ConversationEntry getById(long id);

    /**
     * Takes ids as strings, whereas remove takes a numeric thread id.
     */
    void removeAll(String... ids);
}
