/*
 * AndroidInjector for MarkReadReceiver, created for a given instance through the nested abstract
 * Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.MarkReadReceiver;
import dagger.android.AndroidInjector;

public interface MarkReadReceiverInjector extends AndroidInjector<MarkReadReceiver> {

  abstract class Builder extends AndroidInjector.Builder<MarkReadReceiver> {}
}
