/*
 * Declares Realm-backed access to ScheduledMessage records: a query of all, deletion and lookup by
 * id, and an update taking subscription id, recipients, group flag, body and attachments.
 */
package app.repository;

import io.realm.RealmResults;

import app.model.ScheduledMessage;

import java.util.List;

public interface ThreadRepository {

    RealmResults<ScheduledMessage> queryThreads();

    void delete(long id);

    void update(long id, int subscriptionId, List<String> recipients, boolean sendAsGroup, String body, List<String> attachments);

    ScheduledMessage getThread(long id);
}
