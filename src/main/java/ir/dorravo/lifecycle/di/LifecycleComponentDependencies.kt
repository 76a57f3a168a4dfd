package ir.dorravo.lifecycle.di

import ir.dorravo.internal.di.MetrixInternalComponent

object LifecycleComponentDependencies {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var metrixInternalComponent: MetrixInternalComponent
}
