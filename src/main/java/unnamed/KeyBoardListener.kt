package unnamed

/** The listener a KeyBoardBS.Builder hands to the calculator keyboard sheet. */
interface KeyBoardListener
