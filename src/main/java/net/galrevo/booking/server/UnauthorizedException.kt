package net.galrevo.booking.server

/** The server no longer accepts the session (401): the screens that catch it show the logout dialog. */
class UnauthorizedException : Exception()
