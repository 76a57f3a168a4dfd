package net.galrevo.booking.di

/**
 * The module of the Retrofit services (the Api*Service interfaces, AnnouncementsApi).
 * The singleton component holds one instance; its provider (unnamed.SingletonProvider2) builds
 * those services itself, so the module keeps no state.
 */
class ServiceModule
