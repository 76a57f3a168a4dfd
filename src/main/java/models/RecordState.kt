package models

/**
 * The state RecordDetailsViewModel keeps of the record it edits. Its only caller holds it without
 * reading any member, so none is written here.
 */
class RecordState
