package net.galrevo.booking.compose.components.datepicker

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date
import unnamed.JalaliDate
import unnamed.formatIsoDateTime

/** The picked Jalali date and time as the ISO-8601 UTC instant the server stores, milliseconds always written (as parseIsoDateTime reads it). */
fun jalaliToIsoUtc(date: JalaliDate): String = LocalDateTime.ofInstant(date.toDate().toInstant(), ZoneOffset.UTC).formatIsoDateTime()

/** An ISO-8601 instant from the server as the Jalali date and time of the device's zone. */
fun isoDateToIsoJalali(isoDate: String): JalaliDate = JalaliDate(Date.from(Instant.parse(isoDate)))
