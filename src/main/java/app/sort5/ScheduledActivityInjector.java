/*
 * AndroidInjector for ScheduledActivity, created for a given instance through the nested abstract
 * Builder.
 */
package app.sort5;

import com.mellania.QKSMS.feature.scheduled.ScheduledActivity;
import dagger.android.AndroidInjector;

public interface ScheduledActivityInjector extends AndroidInjector<ScheduledActivity> {

  abstract class Builder extends AndroidInjector.Builder<ScheduledActivity> {}
}
