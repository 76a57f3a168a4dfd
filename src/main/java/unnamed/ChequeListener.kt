package unnamed

import net.galrevo.booking.utilModule.BaseFragment

/**
 * Set on SharedChequeWidget; a tap opens the shared cheque list from the listener's fragment.
 */
interface ChequeListener

class ChequeListenerImpl(val fragment: BaseFragment) : ChequeListener
