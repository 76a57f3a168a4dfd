package net.galrevo.booking.ui.catalog

import androidx.lifecycle.MutableLiveData

/**
 * A value the catalog view model sends its screens once, wrapped so that each post is a new event.
 */
class Event<out T>(val content: T)

/**
 * Posts value as a new event; a null value (nothing came back) posts nothing.
 */
fun <T> MutableLiveData<Event<T?>>.setupIf(value: T?) {
    if (value != null) postValue(Event(value))
}

/**
 * Posts message as a new event when value is null, i.e. when nothing came back to show.
 */
fun MutableLiveData<Event<String?>>.setupIfEmpty(value: Any?, message: String?) {
    if (value == null) postValue(Event(message))
}
