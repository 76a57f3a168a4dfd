package unnamed

import androidx.lifecycle.MutableLiveData

/** The result of one server action for a screen to show; null once the screen has handled it. */
class ResponseEvent : MutableLiveData<ActionResult<*>?>()
