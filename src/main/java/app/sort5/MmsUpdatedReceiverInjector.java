/*
 * AndroidInjector for MmsUpdatedReceiver, created for a given instance through the nested abstract
 * Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.MmsUpdatedReceiver;
import dagger.android.AndroidInjector;

public interface MmsUpdatedReceiverInjector extends AndroidInjector<MmsUpdatedReceiver> {

  abstract class Builder extends AndroidInjector.Builder<MmsUpdatedReceiver> {}
}
