/*
 * AndroidInjector for DefaultSmsChangedReceiver; the nested abstract Builder creates one for a
 * given receiver instance.
 */
package app.sort5;

import com.mellania.QKSMS.receiver.DefaultSmsChangedReceiver;
import dagger.android.AndroidInjector;

public interface DefaultSmsChangedReceiverInjector extends AndroidInjector<DefaultSmsChangedReceiver> {

  abstract class Builder extends AndroidInjector.Builder<DefaultSmsChangedReceiver> {}
}
