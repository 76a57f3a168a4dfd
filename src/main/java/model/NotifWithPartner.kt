package model

import net.galrevo.booking.entities.Notif
import net.galrevo.booking.entities.Partner

/**
 * A stored notification with the partner it points at: the partner whose id is
 * notif.connectingID, or null when none is stored (or the event points at no partner).
 */
data class NotifWithPartner(val notif: Notif, val partner: Partner?)
