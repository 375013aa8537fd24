/*
 * AndroidInjector for SmsSentReceiver, built for a given instance by the nested abstract Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.SmsSentReceiver;
import dagger.android.AndroidInjector;

public interface SmsSentReceiverInjector extends AndroidInjector<SmsSentReceiver> {

  abstract class Builder extends AndroidInjector.Builder<SmsSentReceiver> {}
}
