package unnamed

/** One SMS as read from the phone's inbox: date in epoch milliseconds, the inbox id, sender and text. */
data class InboxSms(val date: Long, val id: String, val address: String, val body: String)
