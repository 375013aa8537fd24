/*
 * Shows the attachments of a message being composed: images load as thumbnails through Glide, and
 * contacts show the formatted name parsed from their vCard. Tapping any row emits that attachment
 * on attachmentDeleted, and the caller decides what to do with it. Each contact row keeps its
 * vCard parse as an Rx subscription for its view holder. The subscription is disposed when the
 * holder is rebound or recycled, so a late result never writes into a row that now shows another
 * attachment.
 */
package com.mellania.QKSMS.feature.compose

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ids.ResourceIds
import com.mellania.QKSMS.common.sort.QkAdapter
import com.mellania.QKSMS.common.sort.QkViewHolder
import com.mellania.QKSMS.common.widget.QkTextView
import app.model.attachments.Attachment
import com.mellania.QKSMS.rx.mapNotNull
import com.bumptech.glide.Glide
import ezvcard.Ezvcard
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

class AttachmentAdapter(private val context: Context) : QkAdapter<Attachment>() {

    /**
     * This is a hot subject, so a subscriber sees only the clicks made after it subscribes.
     */
    val attachmentDeleted: Subject<Attachment> = PublishSubject.create()

    /**
     * Holds at most one pending vCard parse per holder, because each bind or recycle removes and
     * disposes the old entry first.
     */
    private val disposables = mutableMapOf<QkViewHolder, Disposable>()

    override fun getItemViewType(position: Int): Int {
        // These codes must match the viewType branches in onCreateViewHolder: 0 means image and 1
        // means contact.
        return when (getItem(position)) {
            is Attachment.Image -> 0
            is Attachment.Contact -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QkViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val layout = when (viewType) {
            0 -> layoutInflater.inflate(R.layout.attachment_image_list_item, parent, false).also { view ->
                view.findViewById<FrameLayout>(ResourceIds.thumbnailBounds)!!.clipToOutline = true
            }
            1 -> layoutInflater.inflate(R.layout.attachment_contact_list_item, parent, false)
            else -> null!!
        }

        val viewHolder = QkViewHolder(layout)
        layout.setOnClickListener {
            // The position is read when the click happens, not when the view is bound, so it
            // follows the holder after the list changes.
            val attachment = getItem(viewHolder.adapterPosition)
            attachmentDeleted.onNext(attachment)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: QkViewHolder, position: Int) {
        val view = holder.containerView
        // Cancels any parse still running from an earlier bind of this recycled holder before
        // starting a new one.
        disposables.remove(holder)?.dispose()
        when (val attachment = getItem(position)) {
            is Attachment.Image -> {
                Glide.with(context)
                    .load(attachment.uri)
                    .into(view.findViewById<ImageView>(ResourceIds.thumbnail)!!)
            }

            is Attachment.Contact -> {
                // Parse the vCard off the main thread, then show its formatted name
                disposables[holder] = Observable.just(attachment.vCard)
                    .mapNotNull { vCard -> Ezvcard.parse(vCard).first() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { vcard -> view.findViewById<QkTextView>(ResourceIds.name)?.text = vcard.formattedName.value }
            }
        }
    }

    override fun onViewRecycled(holder: QkViewHolder) {
        super.onViewRecycled(holder)
        // Cancels a running parse so it cannot update a view that is now in the recycled pool.
        disposables.remove(holder)?.dispose()
    }

    companion object
}
