/*
 * Loads a stored proto message, using the in-memory cache observable when it has a value and
 * reading from storage otherwise.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.ProtoStorageClient;

public final class ProtoCacheRepository {
  public static final StoredProtoMessage cacheKey = StoredProtoMessage.defaultInstance();
  public final ProtoStorageClient storageClient;
  /**
   * Starts empty, so the first load always reads from storage.
   */
  public BaseObservable cache = BaseObservable.empty();

  public ProtoCacheRepository(ProtoStorageClient storageClient) {
    this.storageClient = storageClient;
  }

  // Falls back to storage when nothing is cached in memory.
  public final BaseObservable loadCached() {
    // doOnError wraps the whole chain, so it sees failures from the cache and from the storage
    // read alike.
    return cache.switchIfEmpty(
            storageClient.read(StoredProtoMessage.parser()).doOnSuccess(new CacheCallback(this, 0)))
        .doOnError(new CacheCallback(this, 1));
  }
}
