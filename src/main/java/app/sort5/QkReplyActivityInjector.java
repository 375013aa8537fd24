/*
 * AndroidInjector for QkReplyActivity, created for a given instance through the nested abstract
 * Builder.
 */
package app.sort5;

import com.mellania.QKSMS.feature.qkreply.QkReplyActivity;
import dagger.android.AndroidInjector;

public interface QkReplyActivityInjector extends AndroidInjector<QkReplyActivity> {

  abstract class Builder extends AndroidInjector.Builder<QkReplyActivity> {}
}
