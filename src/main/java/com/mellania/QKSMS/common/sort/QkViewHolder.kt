package com.mellania.QKSMS.common.sort

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * A view holder that keeps its row's root view, in which the adapters look up the row's views.
 */
open class QkViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
