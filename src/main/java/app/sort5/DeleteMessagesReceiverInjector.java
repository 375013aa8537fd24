/*
 * AndroidInjector for DeleteMessagesReceiver; the nested abstract Builder creates one for a given
 * receiver instance.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.DeleteMessagesReceiver;
import dagger.android.AndroidInjector;

public interface DeleteMessagesReceiverInjector extends AndroidInjector<DeleteMessagesReceiver> {

  abstract class Builder extends AndroidInjector.Builder<DeleteMessagesReceiver> {}
}
