/*
 * AndroidInjector for RestoreBackupService; the nested abstract Builder creates one for a given
 * service instance.
 */
package app.sort5;

import com.mellania.QKSMS.feature.backup.RestoreBackupService;
import dagger.android.AndroidInjector;

public interface RestoreBackupServiceInjector extends AndroidInjector<RestoreBackupService> {

  abstract class Builder extends AndroidInjector.Builder<RestoreBackupService> {}
}
