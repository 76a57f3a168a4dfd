/*
 * Holds one reminder as Gson reads it, with JSON keys set by SerializedName, and binds it into a
 * list row. The fields are private and read only through the getters. bindToHolder looks up three
 * child views, fills in the description and a day label, and tints them by due state.
 * getResourceId supplies the layout that holds those views. equals, hashCode and toString all
 * cover the same eight fields.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import net.galrevo.booking.App
import net.galrevo.booking.R
import org.bson.types.ObjectId as EntityId

/**
 * Immutable: every field is a private val set by the constructor, so an edited reminder must be a
 * new instance.
 */
class ReminderItem(
    @SerializedName("id") private val reminderId: EntityId,
    @SerializedName("v")
    private val version: EntityId,
    @SerializedName("partnerId")
    /** شناسه منحصر به فرد یک شریک تجاری در سیستم */
    private val partnerId: EntityId,
    @SerializedName("dueAt")
    /** [dueAt] شامل تاریخ مرتبط با یادآور می‌باشد  */
    private val dueAt: String,
    @SerializedName("deleted")
    /** وضعیت حذف موجودیت اصلی */
    private val deleted: Boolean,
    @SerializedName("partnerDeleted")
    /** وضعیت حذف شریک */
    private val partnerDeleted: Boolean,
    @SerializedName("bookDeleted")
    /** وضعیت حذف دفتر */
    private val bookDeleted: Boolean,
    @SerializedName("description")
    private val description: String,
) : ResourceBinder {

    fun isDeleted() = deleted

    fun isPartnerDeleted() = partnerDeleted

    fun getReminderId() = reminderId

    fun getPartnerId() = partnerId

    fun getDueAt() = dueAt

    fun getDescription() = description

    fun getVersion() = version

    /**
     * Exposes bookDeleted as a property instead of a get-style function like the other fields.
     */
    val reminderBookDeleted: Boolean
        get() = bookDeleted

    /** متن وضعیت یادآور را بر اساس زمان سررسید آن باز می‌گرداند */
    fun getStatusMessage() =
        if (dueAt.isUpcoming()) "این یادآور در تاریخ ${dueAt.toLocalDateTime().formatDate()} سررسید خواهد شد"
        else if (dueAt.isForToday()) "سررسید این یادآور امروز است!"
        else "این یادآور در تاریخ ${dueAt.toLocalDateTime().formatDate()} سررسید شده است "

    /**
     * Compares all eight fields, so two reminders that differ only in version are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderItem) return false

        if (reminderId != other.reminderId) return false
        if (version != other.version) return false
        if (partnerId != other.partnerId) return false
        if (dueAt != other.dueAt) return false
        if (deleted != other.deleted) return false
        if (partnerDeleted != other.partnerDeleted) return false
        if (bookDeleted != other.bookDeleted) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, with multiplier 31. Any field added to
     * equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = reminderId.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + partnerId.hashCode()
        result = 31 * result + dueAt.hashCode()
        result = 31 * result + deleted.hashCode()
        result = 31 * result + partnerDeleted.hashCode()
        result = 31 * result + bookDeleted.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    /**
     * Labels fields by their JSON keys (id, v) rather than by property names.
     */
    override fun toString(): String {
        return "ReminderItem(id=$reminderId, v=$version, partnerId=$partnerId, dueAt=$dueAt, deleted=$deleted, partnerDeleted=$partnerDeleted, bookDeleted=$bookDeleted, description=$description)"
    }

    /**
     * Views are looked up in a fixed order, and id always holds the one being searched. If
     * reminder_description is missing, for example, id still equals R.id.reminder_description when
     * the throw below runs, so the error names that view.
     */
    override fun bindToHolder(holder: ViewHolder, payload: Any?) {
        val itemView = holder.itemView
        var id = R.id.iv_icon
        val ivIcon: ImageView? = itemView.findViewById(id)
        if (ivIcon != null) {
            id = R.id.reminder_description
            val reminderDescription: TextView? = itemView.findViewById(id)
            if (reminderDescription != null) {
                id = R.id.reminder_due_date
                val reminderDate: TextView? = itemView.findViewById(id)
                if (reminderDate != null) {
                    // The row root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    val constraintlayout: ConstraintLayout = itemView as ConstraintLayout
                    reminderDescription.text = description
                    // dueAt is parsed once here and reused for every date check in the label.
                    val dueDate = dueAt.toLocalDateTime()
                    // Only the calendar dates are compared, with now taken again at each check.
                    // Due today gives the today label, due yesterday gives the yesterday label,
                    // and due tomorrow gives the tomorrow label. Any other date is written out by
                    // formatDate.
                    reminderDate.text =
                        if (dueDate.toLocalDate().isEqual(LocalDateTime.now().toLocalDate())) "امروز"
                        else if (
                            dueDate
                                .toLocalDate()
                                .isEqual(LocalDateTime.now().minusDays(1).toLocalDate())
                        )
                            "دیروز"
                        else if (
                            dueDate
                                .toLocalDate()
                                .isEqual(LocalDateTime.now().plusDays(1).toLocalDate())
                        )
                            "فردا"
                        else dueDate.formatDate()
                    // The first matching branch wins, so isForToday is checked before isOutdated
                    // and isUpcoming. Today and upcoming share the primary icon and dark text,
                    // while outdated uses lighter neutral colors. If no branch matches, the colors
                    // are left as they were.
                    when {
                        dueAt.isForToday() -> {
                            ivIcon.setColorFilter(ContextCompat.getColor(App.instance, R.color.primary_500))
                            reminderDescription.setTextColor(ContextCompat.getColor(App.instance, R.color.neutral_800))
                            reminderDate.setTextColor(ContextCompat.getColor(App.instance, R.color.neutral_800))
                            return
                        }
                        dueAt.isOutdated() -> {
                            ivIcon.setColorFilter(ContextCompat.getColor(App.instance, R.color.neutral_400))
                            reminderDescription.setTextColor(ContextCompat.getColor(App.instance, R.color.neutral_200))
                            reminderDate.setTextColor(ContextCompat.getColor(App.instance, R.color.neutral_200))
                            return
                        }
                        dueAt.isUpcoming() -> {
                            ivIcon.setColorFilter(ContextCompat.getColor(App.instance, R.color.primary_500))
                            reminderDescription.setTextColor(ContextCompat.getColor(App.instance, R.color.neutral_800))
                            reminderDate.setTextColor(ContextCompat.getColor(App.instance, R.color.neutral_800))
                            return
                        }
                    }
                    // Reached only after all three views were found, so a successful bind never
                    // gets to the throw.
                    return
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        val missingId: String = itemView.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    /**
     * This is the row layout that must contain iv_icon, reminder_description and
     * reminder_due_date.
     */
    override fun getResourceId() = R.layout.model_reminder_single_line

}
