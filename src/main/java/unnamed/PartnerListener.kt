package unnamed

import net.galrevo.booking.utilModule.BaseFragment

/** Click handling of the live-bills widget. */
interface PartnerListener

/** Opens the live bills from fragment. */
class PartnerListenerImpl(val fragment: BaseFragment) : PartnerListener
