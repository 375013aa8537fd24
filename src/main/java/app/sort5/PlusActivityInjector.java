/*
 * AndroidInjector for PlusActivity, built for a given instance by the nested abstract Builder.
 */
package app.sort5;

import com.mellania.QKSMS.feature.plus.PlusActivity;
import dagger.android.AndroidInjector;

public interface PlusActivityInjector extends AndroidInjector<PlusActivity> {

  abstract class Builder extends AndroidInjector.Builder<PlusActivity> {}
}
