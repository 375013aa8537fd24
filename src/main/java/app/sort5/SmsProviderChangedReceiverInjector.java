/*
 * AndroidInjector for SmsProviderChangedReceiver; the nested abstract Builder creates one for a
 * given receiver instance.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.SmsProviderChangedReceiver;
import dagger.android.AndroidInjector;

public interface SmsProviderChangedReceiverInjector extends AndroidInjector<SmsProviderChangedReceiver> {

  abstract class Builder extends AndroidInjector.Builder<SmsProviderChangedReceiver> {}
}
