package net.galrevo.booking.compose.components.datepicker

import java.time.Instant
import java.util.Date
import unnamed.JalaliDate

/** The picked Jalali date and time as the ISO-8601 UTC instant the server stores. */
fun jalaliToIsoUtc(date: JalaliDate): String = date.toDate().toInstant().toString()

/** An ISO-8601 instant from the server as the Jalali date and time of the device's zone. */
fun isoDateToIsoJalali(isoDate: String): JalaliDate = JalaliDate(Date.from(Instant.parse(isoDate)))
