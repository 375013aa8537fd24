/*
 * AndroidInjector for ConversationInfoActivity; instances of it come from the nested abstract
 * Builder, seeded with the target activity.
 */
package app.sort5;

import com.mellania.QKSMS.feature.conversationinfo.ConversationInfoActivity;
import dagger.android.AndroidInjector;

public interface ConversationInfoActivityInjector extends AndroidInjector<ConversationInfoActivity> {

  abstract class Builder extends AndroidInjector.Builder<ConversationInfoActivity> {}
}
