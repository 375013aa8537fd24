/*
 * AndroidInjector for SmsReceiver, built for a given instance by the nested abstract Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.SmsReceiver;
import dagger.android.AndroidInjector;

public interface SmsReceiverInjector extends AndroidInjector<SmsReceiver> {

  abstract class Builder extends AndroidInjector.Builder<SmsReceiver> {}
}
