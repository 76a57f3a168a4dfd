/*
 * Coroutine body for the support view model that runs one of two repository calls for the selected
 * partner, chosen by kind: kind 0 loads a session into sessionState, and kind 1 sends the
 * partner's contact fields to updateContact and writes the reply into contactState. Both first put
 * LoadingState(false) into their flow, then suspend on the repository. If the call returns without
 * suspending, the reply is written at once; otherwise the flow is kept in pendingState and the
 * reply is written on resume. create keeps kind, so a relaunch runs the same branch.
 */
package unnamed

import kotlin.coroutines.Continuation
import unnamed.SortablePartner as SortablePartnerItem

class InitSessionCoroutine(val viewModel: SupportViewModel, completion: Continuation<Any?>?, val kind: Int) : SuspendLambdaBase(2, completion) {
    /**
     * Carries the state flow across the suspension, so that label 1 writes the result into the
     * same flow that received the loading state.
     */
    var pendingState: MutableStateFlow<Any?>? = null
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (kind) {
            0 -> InitSessionCoroutine(viewModel, completion as Continuation<Any?>?, 0)
            else -> InitSessionCoroutine(viewModel, completion as Continuation<Any?>?, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>?) as InitSessionCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value: Any? = Unit
        if (kind == 0) {
            var state = viewModel.sessionState
            when (label) {
                0 -> {
                    Result.throwOnFailure(result)
                    state.update(LoadingState(false))
                    val repository = viewModel.repository
                    val current = viewModel.selectedItem.currentValue()
                    // Throws ClassCastException if the selected value is not a SortablePartner,
                    // after the loading state has already been published.
                    val partnerId = (current as SortablePartnerItem).partnerId.stringValue()
                    pendingState = state
                    label = 1
                    val response = repository.loadSession(partnerId, this)
                    if (response == SuspendState.COROUTINE_SUSPENDED) return SuspendState.COROUTINE_SUSPENDED
                    state.update(response)
                }
                1 -> {
                    // Resumed: restore the state saved before suspending
                    state = pendingState as MutableStateFlow<Any?>
                    Result.throwOnFailure(result)
                    state.update(result)
                }
                else -> {
                    CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        } else {
            var state = viewModel.contactState
            when (label) {
                0 -> {
                    Result.throwOnFailure(result)
                    val current = viewModel.selectedItem.currentValue()
                    val item = current as SortablePartnerItem
                    state.update(LoadingState(false))
                    val repository = viewModel.repository
                    val partnerId = item.partnerId.stringValue()
                    val name = item.name
                    name.javaClass
                    val phone = item.phone
                    val email = item.email
                    val city = item.city
                    val address = item.address
                    pendingState = state
                    label = 1
                    val response = repository.updateContact(partnerId, name, phone, email, city, address, this)
                    // If updateContact completes without suspending, its reply is written just
                    // below and label 1 is never used.
                    if (response == SuspendState.COROUTINE_SUSPENDED) return SuspendState.COROUTINE_SUSPENDED
                    state.update(response)
                }
                1 -> {
                    // Resumed: restore the state saved before suspending
                    state = pendingState as MutableStateFlow<Any?>
                    Result.throwOnFailure(result)
                    state.update(result)
                }
                else -> {
                    CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                    // Unlike kind 0, this branch does not return early; it falls through to return
                    // null.
                    value = null
                }
            }
        }
        return value
    }
}
