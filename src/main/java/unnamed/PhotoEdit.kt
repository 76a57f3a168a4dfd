package unnamed

/** Marks a handler of a bill's photos; no member is called through it. */
interface PhotoEdit
