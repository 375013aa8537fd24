/*
 * Declares one entry point for each listed type, plus two getters for nested component builders.
 * Each void inject overload receives an object that already exists and returns nothing, so an
 * implementation can act only on that argument, for example by setting its fields. Java chooses
 * the overload from the argument's compile-time type, so a value whose static type matches no
 * parameter here fails to compile.
 */
package app.sorting8;

import com.mellania.QKSMS.common.Navigator2;
import com.mellania.QKSMS.common.QKApplication;
import com.mellania.QKSMS.common.util.QkChooserTargetService;
import com.mellania.QKSMS.common.widget.AvatarView;
import com.mellania.QKSMS.common.widget.PagerTitleView;
import com.mellania.QKSMS.common.widget.PreferenceView;
import com.mellania.QKSMS.common.widget.QkEditText;
import com.mellania.QKSMS.common.widget.QkSwitch;
import com.mellania.QKSMS.common.widget.QkTextView;
import com.mellania.QKSMS.common.widget.RadioPreferenceView;

public interface AppInjector {

  /**
   * This is one of only two methods that return a value instead of taking a target; the other is
   * getThemePickerComponent at the end.
   */
  com.mellania.QKSMS.feature.conversationinfo.injection.ConversationInfoComponent.ConversationInfoComponentBuilder getConversationInfoComponent();

  /**
   * Declaration order has no effect on which inject overload Java picks for a call.
   */
  void inject(QKApplication application);

  void inject(Navigator2 navigator);

  void inject(QkChooserTargetService qkChooserTargetService);

  void inject(AvatarView avatarView);

  void inject(PagerTitleView pagerTitleView);

  void inject(PreferenceView preferenceView);

  void inject(QkEditText qkEditText);

  void inject(QkSwitch qkSwitch);

  void inject(QkTextView qkTextView);

  void inject(RadioPreferenceView radioPreferenceView);

  void inject(com.mellania.QKSMS.feature.backup.BackupController backupController);

  void inject(com.mellania.QKSMS.feature.blocking.BlockingActivity blockingActivity);

  void inject(com.mellania.QKSMS.feature.blocking.sorting5.SortingDialog sortingDialog);

  void inject(com.mellania.QKSMS.feature.blocking.layout.BlockingLayout blockingLayout);

  void inject(com.mellania.QKSMS.feature.blocking.sorting6.SortingItem sortingItem);

  void inject(com.mellania.QKSMS.feature.compose.ComposeActivity composeActivity);

  void inject(com.mellania.QKSMS.feature.settings.SettingsActivity settingsActivity);

  void inject(com.mellania.QKSMS.feature.settings.sorting.PreferenceFragment preferenceFragment);

  void inject(com.mellania.QKSMS.feature.settings.sorting5.SwipeSettingsActivity swipeSettingsActivity);

  void inject(com.mellania.QKSMS.feature.widget.WidgetHelper widgetHelper);

  com.mellania.QKSMS.feature.themepicker.sorting2.ThemePickerComponent.ThemePickerComponentBuilder getThemePickerComponent();
}
