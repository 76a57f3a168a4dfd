package net.galrevo.booking.di

/**
 * The module of the shared-partner service (SharedPartnerService).
 * The singleton component holds one instance; its provider (unnamed.SingletonProvider2) builds
 * those services itself, so the module keeps no state.
 */
class SharedPartnerModule
