package net.galrevo.booking.ui.view.dialog;

/**
 * Marker interface with no methods. SheetHolder implements it.
 */
public interface Tagged {}
