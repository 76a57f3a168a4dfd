/*
 * Nests two runtime-retained javax.inject qualifiers in one class, so two injected values of the
 * same type can be told apart.
 */
package net.galrevo.booking.di.report

import javax.inject.Qualifier

class ReportCoreModule {
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ReportsDirectory

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CacheDirectory
}
