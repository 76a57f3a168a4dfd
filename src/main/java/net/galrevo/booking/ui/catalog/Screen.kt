package net.galrevo.booking.ui.catalog

/**
 * A catalog screen the view model asks its activity to open (navigationEvent). No screen is sent
 * yet, so none is declared.
 */
sealed interface Screen
