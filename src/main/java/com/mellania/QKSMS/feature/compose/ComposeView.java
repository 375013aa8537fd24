/*
 * Contract for the compose screen, rendering ComposeState. Most members expose user and lifecycle
 * events as RxJava Observables; several return Subjects instead, which callers can also push
 * values into. The void methods are commands that change the screen, such as clearing input,
 * loading messages or setting a draft or subject.
 */
package com.mellania.QKSMS.feature.compose;

import android.net.Uri;

import androidx.annotation.StringRes;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.model.Contact;
import app.model.Message;

import com.mellania.QKSMS.common.sort.BaseView;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.List;

public interface ComposeView extends BaseView<ComposeState> {
    public abstract Observable<?> activityResumed();

    /**
     * A Subject, so holders of the view can both emit contacts into it and observe them.
     */
    public abstract Subject<Contact> addContact();

    public abstract Observable<?> attachClicks();

    public abstract Observable<Uri> attachmentUris();

    public abstract Observable<Integer> attachmentCounts();

    /**
     * Emits kotlin.Unit, carrying only the fact that a click happened.
     */
    public abstract Observable<kotlin.Unit> backClicks();

    public abstract Observable<kotlin.Unit> cameraClicks();

    public abstract void clearInput();

    public abstract void clearMessage();

    public abstract void clearDraft();

    public abstract Observable<?> callClicks();

    public abstract Observable<kotlin.Unit> deleteClicks();

    public abstract Subject<Contact> contactSelected();

    public abstract Observable<InputContentInfoCompat> contentInserted();

    public abstract Observable<?> galleryClicks();

    public abstract void hideAttachments();

    public abstract void hideError();

    public abstract void showError(@StringRes int messageRes);

    /**
     * Takes a primitive long, so a null thread id cannot be passed.
     */
    public abstract void initThreadId(long threadId);

    public abstract Subject<Message> messageClicks();

    public abstract Observable<CharSequence> messageChanges();

    public abstract void focusInput();

    public abstract void loadMessages();

    public abstract Subject<kotlin.Unit> chooseRecipients();

    public abstract Subject<Long> conversationClicks();

    public abstract Observable<kotlin.Unit> optionsClicks();

    public abstract Subject<Long> removeRecipient();

    public abstract void setDraft(String draft);

    /**
     * Each emission carries a whole list of ids rather than one id.
     */
    public abstract Observable<List<Long>> recipientIds();

    public abstract Observable<Integer> selectionChanges();

    public abstract void setSubject(String subject);

    public abstract Observable<CharSequence> subjectChanges();

    public abstract Observable<?> longClicks();

    public abstract Observable<?> sendClicks();

    public abstract void resetCompose();

    /**
     * Emits Boolean states rather than Unit events.
     */
    public abstract Observable<Boolean> sendEnabledChanges();

    public abstract Observable<?> insertClicks();

    public abstract Observable<Long> threadChanges();

    public abstract Subject<Long> threadSelected();

    public abstract Observable<Uri> uriChanges();

    public abstract Observable<?> voiceClicks();
}
