package unnamed

import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchivePartner

/**
 * Made by BottomSheetAskArchivePartner on IO once its partner is set; written from that one call,
 * which only constructs it. In another version of the sheet this step (BookingSuspendTask kind 19)
 * read the partner's book diff from the view model of the host behind its callback; this version's
 * sheet has only an [ArchivePartnerListener] and nothing injected, and nothing tells where its diff
 * comes from, so the sheet's book diff view keeps its initial state.
 */
class ArchivePartnerSuspendTask(val sheet: BottomSheetAskArchivePartner)
