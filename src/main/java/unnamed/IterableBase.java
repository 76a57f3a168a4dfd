package unnamed;

public abstract class IterableBase implements CollectionContract, SequenceContract, Iterable, CollectionMarker {
}
