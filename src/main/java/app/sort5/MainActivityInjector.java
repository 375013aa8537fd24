/*
 * AndroidInjector for MainActivity, built for a given instance by the nested abstract Builder.
 */
package app.sort5;

import com.mellania.QKSMS.feature.main.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivityInjector extends AndroidInjector<MainActivity> {

  abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
}
