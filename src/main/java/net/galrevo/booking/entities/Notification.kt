/*
 * Carries a push token together with its provider, which defaults to pushe.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
class Notification(var token: String) {
	var provider: String = "pushe"
}
