/*
 * AndroidInjector for BackupActivity, created for a given instance through the nested abstract
 * Builder.
 */
package app.sort5;

import com.mellania.QKSMS.feature.backup.BackupActivity;
import dagger.android.AndroidInjector;

public interface BackupActivityInjector extends AndroidInjector<BackupActivity> {

  abstract class Builder extends AndroidInjector.Builder<BackupActivity> {}
}
