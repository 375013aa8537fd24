/*
 * AndroidInjector for SmsDeliveredReceiver, created for a given instance through the nested
 * abstract Builder.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.SmsDeliveredReceiver;
import dagger.android.AndroidInjector;

public interface SmsDeliveredReceiverInjector extends AndroidInjector<SmsDeliveredReceiver> {

  abstract class Builder extends AndroidInjector.Builder<SmsDeliveredReceiver> {}
}
