/*
 * Declares the message store: a Realm query and a Flowable stream of Contact records, message
 * lookup by id, marking a message as sending, sent or failed, deletion, and insertion of sent SMS
 * and MMS messages.
 */
package app.repository;

import android.net.Uri;

import app.model.Contact;
import app.model.Message;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.realm.RealmResults;

import java.util.List;

public interface MessageRepository {

    RealmResults<Contact> queryAll();

    Flowable<List<Contact>> observeAll();

    Single<Uri> getUri(String body);

    /**
     * Takes any number of ids as varargs, including none.
     */
    void deleteMessages(long... messageIds);

    void cancelDelayedMessage(long id);

    void markSending(long id);

    Message getMessage(long id);

    void markSent(Message message);

    void markFailed(Message message);

    Message insertSentSms(int subId, long threadId, String address, String body, long date);

    Message insertSentMms(int subId, long threadId, String address, String body, long date);

    void sendSms(Message message);
}
