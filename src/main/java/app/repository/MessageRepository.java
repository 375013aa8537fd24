package app.repository;

import android.net.Uri;

import app.model.Contact;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.realm.l0;

import java.util.List;

public interface MessageRepository {

    l0<Contact> queryAll();

    Flowable<List<Contact>> observeAll();

    /**
     * The Single delivers the Uri, or an error, once the lookup completes.
     */
    Single<Uri> getUri(String message);
}
