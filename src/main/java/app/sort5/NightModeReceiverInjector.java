/*
 * AndroidInjector for NightModeReceiver, created for a given instance through the nested abstract
 * Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.NightModeReceiver;
import dagger.android.AndroidInjector;

public interface NightModeReceiverInjector extends AndroidInjector<NightModeReceiver> {

  abstract class Builder extends AndroidInjector.Builder<NightModeReceiver> {}
}
