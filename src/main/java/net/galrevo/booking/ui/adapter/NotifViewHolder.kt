package net.galrevo.booking.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of NotifAdapter; the adapter looks its views up on each bind. */
class NotifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
