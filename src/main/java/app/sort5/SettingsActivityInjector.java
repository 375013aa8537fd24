/*
 * AndroidInjector for SettingsActivity, created for a given instance through the nested abstract
 * Builder.
 */
package app.sort5;

import com.mellania.QKSMS.feature.settings.SettingsActivity;
import dagger.android.AndroidInjector;

public interface SettingsActivityInjector extends AndroidInjector<SettingsActivity> {

  abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
}
