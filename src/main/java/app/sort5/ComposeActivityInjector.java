/*
 * AndroidInjector for ComposeActivity, created for a given instance through its nested abstract
 * Builder.
 */
package app.sort5;

import com.mellania.QKSMS.feature.compose.ComposeActivity;
import dagger.android.AndroidInjector;

public interface ComposeActivityInjector extends AndroidInjector<ComposeActivity> {

  abstract class Builder extends AndroidInjector.Builder<ComposeActivity> {}
}
