package app.repository;

import io.realm.RealmResults;

import app.model.ScheduledMessage;

import java.util.List;

public interface ThreadRepository {

    RealmResults<ScheduledMessage> queryThreads();

    void delete(long id);

    void update(long id, int status, List<String> users, boolean b, String subject, List<String> images);

    /**
     * The lookup key is named sync here, unlike the id used by delete and update.
     */
    ScheduledMessage getThread(long sync);
}
