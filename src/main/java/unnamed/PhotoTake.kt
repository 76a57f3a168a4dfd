package unnamed

/** Marks a handler that loads a bill's photo (LiveBillsActionHandler.takePhoto); no member is called through it. */
interface PhotoTake
