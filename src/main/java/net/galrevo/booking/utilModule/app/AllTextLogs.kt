package net.galrevo.booking.utilModule.app

import android.util.Log

/** Writes text to the debug log under tag. */
fun allTextLogs(tag: String, text: String) {
    Log.d(tag, text)
}
