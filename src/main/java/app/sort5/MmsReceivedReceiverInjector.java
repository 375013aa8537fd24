/*
 * AndroidInjector for MmsReceivedReceiver, created for a given instance through the nested
 * abstract Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.MmsReceivedReceiver;
import dagger.android.AndroidInjector;

public interface MmsReceivedReceiverInjector extends AndroidInjector<MmsReceivedReceiver> {

  abstract class Builder extends AndroidInjector.Builder<MmsReceivedReceiver> {}
}
