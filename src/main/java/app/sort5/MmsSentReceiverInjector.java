/*
 * AndroidInjector for MmsSentReceiver, built for a given instance by the nested abstract Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.MmsSentReceiver;
import dagger.android.AndroidInjector;

public interface MmsSentReceiverInjector extends AndroidInjector<MmsSentReceiver> {

  abstract class Builder extends AndroidInjector.Builder<MmsSentReceiver> {}
}
