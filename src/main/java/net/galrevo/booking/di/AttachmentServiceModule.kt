package net.galrevo.booking.di

/**
 * The module of the attachment services (AttachmentServices, AttachmentServicesPublic).
 * The singleton component holds one instance; its provider (unnamed.SingletonProvider2) builds
 * those services itself, so the module keeps no state.
 */
class AttachmentServiceModule
