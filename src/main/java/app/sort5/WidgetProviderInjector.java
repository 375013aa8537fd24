/*
 * AndroidInjector for WidgetProvider, created for a given instance through the nested abstract
 * Builder.
 */
package app.sort5;

import com.mellania.QKSMS.feature.widget.WidgetProvider;
import dagger.android.AndroidInjector;

public interface WidgetProviderInjector extends AndroidInjector<WidgetProvider> {

  abstract class Builder extends AndroidInjector.Builder<WidgetProvider> {}
}
