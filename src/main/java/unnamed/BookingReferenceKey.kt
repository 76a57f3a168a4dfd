package unnamed

/** The `partner` of a bill or invoice request: an existing partner by id, or a new one in a book. */
interface BookingReferenceKey
