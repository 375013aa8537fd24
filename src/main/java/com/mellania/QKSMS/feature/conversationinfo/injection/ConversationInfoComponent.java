package com.mellania.QKSMS.feature.conversationinfo.injection;

import com.mellania.QKSMS.feature.conversationinfo.ConversationInfoActivity;

/**
 * The conversation info screen's child component, made by its builder.
 */
public interface ConversationInfoComponent {
    void inject(ConversationInfoActivity activity);

    public interface ConversationInfoComponentBuilder {
        ConversationInfoComponent build();
    }
}
