/*
 * AndroidInjector for MmsReceiver, built for a given instance by the nested abstract Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.MmsReceiver;
import dagger.android.AndroidInjector;

public interface MmsReceiverInjector extends AndroidInjector<MmsReceiver> {

  abstract class Builder extends AndroidInjector.Builder<MmsReceiver> {}
}
