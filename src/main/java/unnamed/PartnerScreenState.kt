package unnamed

import android.view.View

/**
 * The views BottomSheetAskArchivePartner looks up in bottom_sheet_ask_archive_partner and keeps;
 * written from that sheet, which sets each one after inflating and casts it back on use.
 */
class PartnerScreenState {
    var alert_archive: View? = null
    var alert_inventory: View? = null
    var alert_transaction: View? = null
    var btn_action: View? = null
    var btn_dismiss: View? = null
    var btn_close: View? = null
    var info_diff_book: View? = null
}
