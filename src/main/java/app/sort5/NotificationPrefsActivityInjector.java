/*
 * AndroidInjector for NotificationPrefsActivity; instances of it come from the nested abstract
 * Builder, seeded with the target activity.
 */
package app.sort5;

import com.mellania.QKSMS.feature.notificationprefs.NotificationPrefsActivity;
import dagger.android.AndroidInjector;

public interface NotificationPrefsActivityInjector extends AndroidInjector<NotificationPrefsActivity> {

  abstract class Builder extends AndroidInjector.Builder<NotificationPrefsActivity> {}
}
