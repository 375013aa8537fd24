/*
 * AndroidInjector for SendScheduledMessageReceiver; instances of it come from the nested abstract
 * Builder, seeded with the target receiver.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.SendScheduledMessageReceiver;
import dagger.android.AndroidInjector;

public interface SendScheduledMessageReceiverInjector extends AndroidInjector<SendScheduledMessageReceiver> {

  abstract class Builder extends AndroidInjector.Builder<SendScheduledMessageReceiver> {}
}
