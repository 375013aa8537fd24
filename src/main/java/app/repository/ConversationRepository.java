/*
 * Declares Realm-backed access to ConversationEntry records: query all, look up by id or name,
 * remove by thread id, names or ids, and update by thread id.
 */
package app.repository;

import io.realm.RealmResults;

import app.model.ConversationEntry;

public interface ConversationRepository {

    RealmResults<ConversationEntry> queryAll();

    void remove(long threadId);

    void removeByNames(String... names);

    boolean exists(String name);

    ConversationEntry getById(long id);

    void removeAll(String... ids);

    void updateConversations(long threadId);

    void updateConversation(long threadId);
}
