/*
 * AndroidInjector for MarkSeenReceiver, created for a given instance through the nested abstract
 * Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.MarkSeenReceiver;
import dagger.android.AndroidInjector;

public interface MarkSeenReceiverInjector extends AndroidInjector<MarkSeenReceiver> {

  abstract class Builder extends AndroidInjector.Builder<MarkSeenReceiver> {}
}
