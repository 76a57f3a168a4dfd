package ir.dorravo.di

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.referrer.di.ReferrerComponent

object MetrixComponentDependencies {

    /**
     * Unset until the matching Builder setter runs; reading earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycleComponent: LifecycleComponent
    lateinit var metrixInternalComponent: MetrixInternalComponent
    lateinit var referrerComponent: ReferrerComponent
}
