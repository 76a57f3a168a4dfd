/*
 * Declares a javax.inject qualifier that separates same-typed bindings; kept in class files but
 * invisible to reflection.
 */
package net.galrevo.booking.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class ChatwootRetrofit
