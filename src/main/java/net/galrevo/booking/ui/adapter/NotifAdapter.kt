/*
 * Binds a list of notifications to RecyclerView rows, each paired with an optional partner. Type G
 * uses a welcome layout and every other type uses a common layout. Data comes in through
 * setNotifs, which replaces the list and redraws, or through addNotifs, which only appends. On
 * each bind, onBindViewHolder compares the notif id with the latest seen id in shared preferences
 * to pick a highlight colour and asks shouldNotifHaveTitlePrime whether to show a date group
 * header. It then calls setTypeface before its own per-type when block, so the later block wins
 * where both set a view. A tap either expands a description or goes through onNotifItemClick to
 * the hosting fragment, which needs onNotifClickListener assigned first.
 */
package net.galrevo.booking.ui.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.fragments.notification.NotificationsClickListener
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.shouldNotifHaveTitlePrime
import net.galrevo.booking.repositories.toSortablePartner
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.entities.Notif
import net.galrevo.booking.entities.isPast
import net.galrevo.booking.entities.isToday
import net.galrevo.booking.entities.toReminder
import model.NotifType
import model.NotifWithPartner
import unnamed.formatDate
import unnamed.parseIsoDateTime

/**
 * Holds no expanded or selected state of its own; an expanded description lives only in the row's
 * views and is collapsed again on every rebind.
 */
class NotifAdapter(
    val listener: View.OnClickListener,
) : RecyclerView.Adapter<NotifViewHolder>() {
    /**
     * Backing list for every position-based lookup below; within this class, setNotifs and
     * addNotifs are what change it.
     */
    var notifList: MutableList<NotifWithPartner> = mutableListOf()
    /**
     * View type ids: getItemViewType returns them and onCreateViewHolder maps them back to a
     * layout.
     */
    val WELCOME_VIEW_TYPE = 0
    val ANY_OTHER_VIEW_TYPE = 1
    /**
     * Must be assigned before a row without a description is tapped. onNotifItemClick reads it and
     * casts it to NotificationsClickListener, so an unset lateinit or a listener of another type
     * throws at click time.
     */
    lateinit var onNotifClickListener: NotifClickListener


    /**
     * Replaces all rows and redraws everything at once; the lint suppression covers the use of
     * notifyDataSetChanged instead of ranged change notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNotifs(notifs: List<NotifWithPartner>) {
        this.notifList.clear()
        this.notifList.addAll(notifs)
        notifyDataSetChanged()
    }

    /**
     * Appends to the list and makes no notify call of its own.
     */
    fun addNotifs(notifs: List<NotifWithPartner>) {
        this.notifList.addAll(notifs)
    }

    /**
     * Type G maps to the welcome layout; all other types share the common layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (notifList[position].notif.type == NotifType.G) {
            WELCOME_VIEW_TYPE
        } else {
            ANY_OTHER_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int {
        return notifList.size
    }

    override fun onBindViewHolder(holder: NotifViewHolder, position: Int) {

        val currentUserNotificationId = SharedPreferencesSettingFile.latestNotificationIdSeenByUser
        val mainView = holder.itemView.findViewById<ConstraintLayout>(R.id.notif_main_view)
        val tv_title_notif = holder.itemView.findViewById<TextView>(R.id.tv_title_notif)
        val tv_notif_subtitle = holder.itemView.findViewById<TextView>(R.id.tv_notif_subtitle)
        val notif_end_icon = holder.itemView.findViewById<ImageView>(R.id.notif_end_icon)
        val iv_icon_notif = holder.itemView.findViewById<ImageView>(R.id.iv_icon_notif)
        val notifDescription = holder.itemView.findViewById<TextView>(R.id.notif_description)
        val notif_welcome_tv_title = holder.itemView.findViewById<TextView>(R.id.notif_welcome_tv_title)
        val tv_notif_appendix = holder.itemView.findViewById<TextView>(R.id.tv_notif_appendix)

        // The header views are found with safe calls, so in a layout that lacks them the header
        // steps below are skipped.
        val notif_header = holder.itemView.findViewById<View>(R.id.notif_header)
        val rootView = notif_header?.findViewById<RelativeLayout>(R.id.root)
        val tv_primary_info = rootView?.findViewById<TextView>(R.id.tv_primary_info)
        val tv_secondary_info = rootView?.findViewById<TextView>(R.id.tv_secondary_info)

        // Unseen unless the stored latest seen id has reached this notif's id
        var userCameIn = true
        // Example: a stored id of 40 and a notif id of 42 give 40 < 42, so the row counts as
        // unseen and turns yellow. A notif id of 40 or lower counts as seen and turns white. With
        // no stored id, every non-welcome row stays unseen.
        currentUserNotificationId?.let {
            val notifId = notifList[position].notif.id
            userCameIn = currentUserNotificationId < notifId

        }


        // Welcome rows (type G) get neither colour, so they keep the background their layout gives
        // them.
        if (userCameIn && notifList[position].notif.type != NotifType.G) {
            mainView?.setBackgroundColor(
                ContextCompat.getColor(
                    App.instance!!,
                    R.color.yellow_alert
                )
            )

        } else if (!userCameIn && notifList[position].notif.type != NotifType.G) {
            mainView?.setBackgroundColor(
                ContextCompat.getColor(
                    App.instance!!,
                    R.color.white
                )
            )

        }

        // The single row being bound.
        val notifs = notifList[position]

        // A plain Notif list in the same order, so position still points at the same item when it
        // is passed to shouldNotifHaveTitlePrime together with getDateStringPrime.
        val notifListWithoutPartner = mutableListOf<Notif>()
        notifList.map {
            notifListWithoutPartner.add(it.notif)
        }
        // The header text is the label getDateStringPrime gives for this row. The false branch
        // hides the header, so a reused holder does not keep a label from an earlier row.
        if (notifListWithoutPartner.shouldNotifHaveTitlePrime(position, ::getDateStringPrime)) {
            val dateString = getDateStringPrime(notifList[position].notif)
            showHeaderItem(true, dateString, rootView, tv_primary_info, tv_secondary_info)
        } else {
            showHeaderItem(false, "", rootView, tv_primary_info, tv_secondary_info)
        }
        // The title is parsed as HTML in compact mode, so markup in it shows as styled text.
        tv_title_notif?.setText(Html.fromHtml(notifs.notif.title, Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)

        // Resets the expanded state first. Holders are reused, so a row expanded earlier would
        // otherwise show an open description and a rotated arrow for a different notif.
        notifDescription?.gone()
        notif_end_icon?.animate()?.cancel()
        notif_end_icon?.rotation = 0f
        // Rows with a description expand on tap instead of calling onNotifItemClick, so a VOC or
        // RMP row that has a description never navigates or opens a reminder.
        if (notifs.notif.desc != null) {
            // Provisional text: the subtitle step below either replaces it or hides the view.
            tv_notif_subtitle?.text = notifs.notif.desc
            notif_end_icon?.visible()
            holder.itemView.setOnClickListener {
                toggleDetails(
                    notifs,
                    notifDescription,
                    notif_end_icon,
                    holder.itemView
                )
            }
            notifDescription?.text = notifs.notif.desc

        } else {
            notifDescription?.text = null
            notif_end_icon?.gone()
            holder.itemView.setOnClickListener {
                onNotifItemClick(notifs, it)
            }
        }

        // A null subtitle hides the subtitle view, even when a description was written into it
        // above.
        notifList[position].notif.subtitle?.let {
            tv_notif_subtitle?.text = it
            tv_notif_subtitle?.visible()
        } ?: tv_notif_subtitle?.gone()


        // Runs before the when block below, so for types handled in both places, such as RMP, the
        // values set below are the ones that remain.
        setTypeface(
            notifList[position].notif.type,
            notifs,
            position,
            tv_notif_appendix,
            notif_welcome_tv_title,
            tv_title_notif,
            tv_notif_subtitle,
            iv_icon_notif
        )
        val notifType = notifList[position].notif.type
        // Picks the leading icon for each type. Most branches tint it neutral_500, RMP tints it
        // primary_500, and SOS, AU and BP set no icon or tint here.
        when (notifType) {
            NotifType.GSA -> setGiftImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }

            NotifType.GG -> setProfileImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }
            NotifType.GR -> setProfileImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }
            NotifType.GS -> setProfileImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }
            NotifType.LSO -> setWarningImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }
            NotifType.RS -> setProfileImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }
            NotifType.LSR -> setGiftImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }

            NotifType.PSW -> setProfileImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }
            NotifType.PSE -> setWarningImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }
            NotifType.RR -> setProfileImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }

            NotifType.EL -> setProfileImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }


            NotifType.RG -> setProfileImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }


            NotifType.VOC -> {
                setCartImage(iv_icon_notif)
                iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500))

            }
            NotifType.TE -> setWarningImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }
            NotifType.SL -> {
                iv_icon_notif?.setImageResource(R.drawable.outline_flag_24)
                iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500))

            }
            NotifType.SOS -> {
            }
            NotifType.AU -> {
            }
            NotifType.BP -> {
            }
            NotifType.CJ -> setProfileImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }
            NotifType.PSA -> setPremiumImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }
            NotifType.GSE -> setPremiumImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }

            NotifType.TA -> setGiftImage(iv_icon_notif)
                .also { iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.neutral_500)) }
            // Welcome rows only get their title, the same value setTypeface already wrote.
            NotifType.G -> {
                notif_welcome_tv_title?.text = notifs.notif.title
            }
            // Replaces setTypeface's RMP title with the partner name alone, which is empty when
            // there is no partner, and shows the formatted due date in the appendix.
            NotifType.RMP -> {
                iv_icon_notif?.setImageResource(R.drawable.outline_notifications_24)
                iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.primary_500))
                tv_title_notif?.text = notifList[position].partner?.name
                tv_notif_subtitle?.text = notifList[position].notif.subtitle
                tv_notif_appendix?.text = notifList[position].notif.dueAt.parseIsoDateTime().formatDate()
                tv_notif_appendix?.visible()
            }
        }
    }

    /**
     * Loads the drawable through App.instance; the !! throws if that instance is null.
     */
    private fun setCartImage(iv_icon_notif: ImageView?) {
        val id = R.drawable.ic_storefront_active
        iv_icon_notif?.setImageDrawable(ContextCompat.getDrawable(App.instance!!, id))
    }

    private fun setGiftImage(iv_icon_notif: ImageView?) {
        iv_icon_notif?.setImageResource(R.drawable.ic_redeem)
    }

    private fun setWarningImage(iv_icon_notif: ImageView?) {
        iv_icon_notif?.setImageResource(R.drawable.outline_card_membership_24)
    }

    private fun setPremiumImage(iv_icon_notif: ImageView?) {
        iv_icon_notif?.setImageResource(R.drawable.outline_card_membership_24)
    }

    private fun setProfileImage(iv_icon_notif: ImageView?) {
        val id = R.drawable.outline_person_outline_24
        iv_icon_notif?.setImageDrawable(ContextCompat.getDrawable(App.instance!!, id))
    }

    /**
     * Each non-G branch of setTypeface sets a subtitle colour, through these helpers or directly
     * for RMP, so a reused row does not keep another type's colour.
     */
    private fun setSubtitleToRed(tv_notif_subtitle: TextView?) {
        tv_notif_subtitle?.setTextColor(
            ContextCompat.getColor(
                App.instance!!,
                R.color.red_600
            )
        )
    }

    private fun setSubtitleToGreen(tv_notif_subtitle: TextView?) {
        tv_notif_subtitle?.setTextColor(
            ContextCompat.getColor(
                App.instance!!,
                R.color.green_600
            )
        )
    }

    private fun setSubtitleToGrey(tv_notif_subtitle: TextView?) {
        tv_notif_subtitle?.setTextColor(
            ContextCompat.getColor(
                App.instance!!,
                R.color.neutral_600
            )
        )
    }

    /**
     * Applies per-type subtitle colour and icon, and for RMP also the title and due-date appendix.
     * Example: GR gives a green subtitle, GG a red one, and GS or any unlisted type a grey one.
     */
    fun setTypeface(
        type: NotifType,
        currentNotif: NotifWithPartner,
        position: Int,
        tv_notif_appendix: TextView?,
        notif_welcome_tv_title: TextView?,
        tv_title_notif: TextView?,
        tv_notif_subtitle: TextView?,
        iv_icon_notif: ImageView?
    ) {
        // Hidden for every type first, so on a reused holder only RMP rows, which show it again,
        // display the appendix.
        tv_notif_appendix?.gone()

        when (type) {
            NotifType.G ->
                notif_welcome_tv_title?.text = currentNotif.notif.title

            NotifType.GR,
            NotifType.RR,
            -> {
                setSubtitleToGreen(tv_notif_subtitle)
                setProfileImage(iv_icon_notif)
            }

            NotifType.GG,
            NotifType.RG,
            -> {
                setSubtitleToRed(tv_notif_subtitle)
                setProfileImage(iv_icon_notif)
            }

            NotifType.GS,
            NotifType.RS,
            -> {
                setSubtitleToGrey(tv_notif_subtitle)
                setProfileImage(iv_icon_notif)
            }

            NotifType.RMP -> {
                iv_icon_notif?.setImageResource(R.drawable.ic_notifications)
                iv_icon_notif?.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.primary_500))
                // Formats with Locale.US as the partner name directly followed by the type name;
                // onBindViewHolder later overwrites this title for RMP.
                tv_title_notif?.text = String.format(
                    Locale.US, "%s%s",

                    notifList[position].partner?.name,
                    notifList[position].notif.type.toString(),
                )
                tv_notif_subtitle?.text = notifList[position].notif.subtitle
                tv_notif_subtitle?.setTextColor(ContextCompat.getColor(App.instance!!, R.color.neutral_500))
                tv_notif_appendix?.text = notifList[position].notif.dueAt.parseIsoDateTime().formatDate()
                tv_notif_appendix?.visible()
            }

            else -> {
                setSubtitleToGrey(tv_notif_subtitle)
            }
        }
    }

    /**
     * The label returned here is both the header text and the function handed to
     * shouldNotifHaveTitlePrime alongside the plain list.
     */
    private fun getDateStringPrime(notif: Notif): String {
        // Returns one of three fixed labels, the view model's groups: today, past (before today)
        // and upcoming (after today).
        return if (notif.dueAt.isToday()) "امروز" else if (notif.dueAt.isPast()) "گذشته" else "پیش\u200cرو"
    }

    private fun toggleDetails(
        currentNotif: NotifWithPartner,
        notifDescription: TextView?,
        notif_end_icon: ImageView?,
        clickedView: View
    ) {
        // Welcome rows never expand.
        if (currentNotif.notif.type == NotifType.G) return
        // Only GONE and VISIBLE are handled, so an INVISIBLE description is left as it is. The
        // arrow turns to 180 degrees over 500 ms when opening and back to 0 when closing.
        if (notifDescription?.visibility == View.GONE) {
            notifDescription?.visible()
            notif_end_icon?.animate()?.rotation(180f)?.setDuration(500)
                ?.setInterpolator(AccelerateDecelerateInterpolator())?.start()
        } else if (notifDescription?.visibility == View.VISIBLE) {
            notifDescription?.gone()
            notif_end_icon?.animate()?.rotation(0f)?.setDuration(500)
                ?.setInterpolator(AccelerateDecelerateInterpolator())?.start()
        }

    }

    /**
     * Uses the welcome layout for WELCOME_VIEW_TYPE and the common layout for any other value. The
     * view is inflated with attachToRoot false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifViewHolder {
        val layoutId: Int = if (viewType == WELCOME_VIEW_TYPE) {
            R.layout.model_notification_welcome
        } else {
            R.layout.model_notification_layout
        }
        val view =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return NotifViewHolder(view)
    }

    private fun onNotifItemClick(currentNotif: NotifWithPartner, clickedView: View) {
        // Throws a ClassCastException if the assigned listener is not a
        // NotificationsClickListener.
        val onNotifItemClick = onNotifClickListener as NotificationsClickListener
        val fragment = onNotifItemClick.fragment
        val notif = currentNotif.notif
        // VOC passes connectingID as a string under the key id to the order details destination.
        if (notif.type == NotifType.VOC) {
            val bundle = Bundle()
            bundle.putString("id", notif.connectingID.toString())
            fragment.safeNavigate(R.id.action_notifications_fragment_to_order_details_fragment, bundle)
        } else if (notif.type == NotifType.RMP) {
            // RMP rows must have a non-null subtitle and partner. toReminder and the !! operator
            // throw otherwise. Types other than VOC and RMP do nothing on click.
            val reminder = notif.toReminder()
            fragment.startShowReminderDialog(reminder, currentNotif.partner!!.toSortablePartner())
        }
    }


    /**
     * The notif_header parameter receives the root RelativeLayout found inside the header, not the
     * header view itself. The secondary line is hidden in both branches.
     */
    private fun showHeaderItem(
        showHeader: Boolean,
        text: String,
        notif_header: View?,
        tv_primary_info: TextView?,
        tv_secondary_info: TextView?
    ) {

        if (showHeader) {
            notif_header?.visible()
            tv_primary_info?.text = text
            tv_secondary_info?.gone()
        } else {
            notif_header?.gone()
            tv_secondary_info?.gone()

        }

    }
}
