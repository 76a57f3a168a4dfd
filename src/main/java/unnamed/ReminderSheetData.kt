package unnamed

/** What CustomerStatusView's reminder button gives BottomSheetReminders: its title, the partner and the screen to act on. */
class ReminderSheetData {
    var title: String = ""
    var partner: PartnerDto2? = null
    var listener: CustomerFragmentListener? = null
}
