/*
 * Mutable holder for one cached item: owner, label, size, status, payload bytes and two time
 * fields.
 */
package unnamed;

public final class CachedRecord extends RecordBase {
    public RecordOwner owner;
    public String label;
    public Long size;
    public Integer status;
    public byte[] payload;
    public Long timestamp;
    public Long expiresAt;
}
