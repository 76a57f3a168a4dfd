package unnamed;

/**
 * An event of the record detail screens: RecordDeletedEvent, or a detail event carrying a bitmap
 * to share (CollectorDispatcher tells them apart).
 */
public interface RecordEvent {
}
