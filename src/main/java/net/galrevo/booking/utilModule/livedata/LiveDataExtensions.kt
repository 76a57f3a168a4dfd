package net.galrevo.booking.utilModule.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that follows this one through a MediatorLiveData, holding transform of each value
 * this one emits. The source is observed only while the result has active observers.
 */
fun <X, Y> LiveData<X>.mapMediator(transform: (X) -> Y): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(this) { result.value = transform(it) }
    return result
}
