/*
 * Binds image and video MMS parts into a preview item. canBindPart accepts only those two kinds,
 * and bindPart toggles the video badge, reports clicks as the part id through the inherited
 * subject, shapes the thumbnail bubble from the grouping flags and sender, then loads the part's
 * uri with Glide.
 */
package com.mellania.QKSMS.feature.compose.sorting2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.ids.ResourceIds
import app.images.GlideApp
import app.images.GlideRequest
import app.model.Message
import app.core.ids.model.MmsPart
import app.core.ids.utils.isImage
import app.core.ids.utils.isVideo
import com.mellania.QKSMS.common.util.Colors
import com.mellania.QKSMS.common.util.sorting5.setVisible
import com.mellania.QKSMS.common.widget.BubbleImageView
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

class MediaBinder constructor(
    colors: Colors,
    private val context: Context
) : PartBinder() {

    override val partLayout = R.layout.mms_preview_list_item

    init {
        colors.theme()
    }

    override fun canBindPart(part: MmsPart): Boolean {
        return part.isImage() || part.isVideo()
    }

    override fun bindPart(
        view: View,
        part: MmsPart,
        message: Message,
        canGroupWithPrevious: Boolean,
        canGroupWithNext: Boolean
    ) {
        // !! throws if partLayout lacks this view, so the layout must contain both ids used here.
        val videoBadge = view.findViewById<ImageView>(ResourceIds.video)!!

        videoBadge.setVisible(part.isVideo())
        // Setting the listener replaces any listener from an earlier bind, so a recycled view
        // reports only its current part's id.
        view.setOnClickListener { subject.onNext(part.id) }

        // The grouping flags pick the bubble's position and isMe picks OUT or IN; for example,
        // previous true and next false from me gives OUT_LAST, while both false gives ONLY for
        // either sender.
        view.findViewById<BubbleImageView>(ResourceIds.thumbnail)!!.setBubbleStyle(
            if (!canGroupWithPrevious && canGroupWithNext) {
                when (message.isMe()) {
                        true -> BubbleImageView.Style.OUT_FIRST
                        else -> BubbleImageView.Style.IN_FIRST
                    }
                }
                else if (canGroupWithPrevious && canGroupWithNext) {
                    when (message.isMe()) {
                        true -> BubbleImageView.Style.OUT_MIDDLE
                        else -> BubbleImageView.Style.IN_MIDDLE
                    }
                }
                else if (canGroupWithPrevious && !canGroupWithNext) {
                    when (message.isMe()) {
                        true -> BubbleImageView.Style.OUT_LAST
                        else -> BubbleImageView.Style.IN_LAST
                    }
                }
                else {
                    BubbleImageView.Style.ONLY
                }
            )

        val request: GlideRequest<Drawable> = GlideApp.with(context)
            .load(part.uri)
        // The thumbnail scales to fit inside its bounds; Glide loads asynchronously, and into
        // cancels any earlier load on that view.
        request.fitCenter()
        request.into(view.findViewById<BubbleImageView>(ResourceIds.thumbnail)!!)
    }

    override fun setTheme(theme: Colors.Theme) {

    }

}
