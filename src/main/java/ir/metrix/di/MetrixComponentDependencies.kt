/*
 * Process-wide holder for the three sub-components assigned through DIMetrixComponent.Builder;
 * reading any of them before assignment throws.
 */
package ir.metrix.di

import ir.metrix.internal.di.MetrixInternalComponent
import ir.metrix.lifecycle.di.LifecycleComponent
import ir.metrix.referrer.di.ReferrerComponent

object MetrixComponentDependencies {

    lateinit var lifecycleComponent: LifecycleComponent
    lateinit var metrixInternalComponent: MetrixInternalComponent
    lateinit var referrerComponent: ReferrerComponent
}
