/*
 * AndroidInjector for RemoteMessagingReceiver; the nested abstract Builder creates one for a given
 * receiver instance.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.RemoteMessagingReceiver;
import dagger.android.AndroidInjector;

public interface RemoteMessagingReceiverInjector extends AndroidInjector<RemoteMessagingReceiver> {

  abstract class Builder extends AndroidInjector.Builder<RemoteMessagingReceiver> {}
}
