/*
 * AndroidInjector for HeadlessSmsSendService; the nested abstract Builder creates one for a given
 * service instance.
 */
package app.sort5;

import com.mellania.QKSMS.service.HeadlessSmsSendService;
import dagger.android.AndroidInjector;

public interface HeadlessSmsSendServiceInjector extends AndroidInjector<HeadlessSmsSendService> {

  abstract class Builder extends AndroidInjector.Builder<HeadlessSmsSendService> {}
}
