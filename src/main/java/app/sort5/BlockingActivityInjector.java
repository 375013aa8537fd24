/*
 * AndroidInjector for BlockingActivity; the nested abstract Builder creates it for an instance.
 */
package app.sort5;

import com.mellania.QKSMS.feature.blocking.BlockingActivity;
import dagger.android.AndroidInjector;

public interface BlockingActivityInjector extends AndroidInjector<BlockingActivity> {

  abstract class Builder extends AndroidInjector.Builder<BlockingActivity> {}
}
