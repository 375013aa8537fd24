/*
 * AndroidInjector for BootReceiver, built for a given instance by the nested abstract Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.BootReceiver;
import dagger.android.AndroidInjector;

public interface BootReceiverInjector extends AndroidInjector<BootReceiver> {

  abstract class Builder extends AndroidInjector.Builder<BootReceiver> {}
}
