/*
 * Fills the postOffice field of a given EventsPosterTask with the instance from
 * PostOffice_Provider.
 */
package ir.metrix.messaging

import ir.metrix.internal.utils.common.di.FieldsInjector

internal object EventsPosterTask_FieldsInjector : FieldsInjector<EventsPosterTask> {
    override fun injectFields(instance: EventsPosterTask) {
        instance.postOffice = PostOffice_Provider.get()
    }
}
