/*
 * AndroidInjector for SendSmsReceiver, built for a given instance by the nested abstract Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.SendSmsReceiver;
import dagger.android.AndroidInjector;

public interface SendSmsReceiverInjector extends AndroidInjector<SendSmsReceiver> {

  abstract class Builder extends AndroidInjector.Builder<SendSmsReceiver> {}
}
