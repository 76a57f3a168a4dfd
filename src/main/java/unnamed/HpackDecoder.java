/*
 * Decodes HPACK-encoded HTTP/2 header data from a buffered source. It reads prefix integers and
 * raw or Huffman-coded strings, resolves indexes against the static table and a dynamic table, and
 * keeps the dynamic table within a byte limit by evicting the oldest entries. The dynamic table
 * fills its array from the end toward the front. Each entry passed to add is also appended to
 * headers.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public final class HpackDecoder {
    public int entryCount = 0;
    /**
     * Live entries occupy dynamicTable[head+1 .. length-1], with the newest at head+1 and the
     * oldest at the last index.
     */
    public HeaderEntry[] dynamicTable = new HeaderEntry[8];
    public int head = 7;
    /**
     * tableSize is the sum of entry.size over the live entries, and add keeps it at or below
     * tableSizeLimit.
     */
    public int tableSize = 0;
    public int maxTableSize = 4096;
    public int tableSizeLimit = 4096;
    public final BufferedSource source;
    public final ArrayList headers = new ArrayList<>();

    public HpackDecoder(HeaderBlockSource blockSource) {
        this.source = Okio.buffer(blockSource);
    }

    /**
     * Drops entries from the oldest end until bytesToRecover is covered or the table is empty, and
     * returns how many were dropped. For example, oldest sizes 40 then 50 with 30 to recover drop
     * just the size-40 entry.
     */
    public final int evictToRecoverBytes(int bytesToRecover) {
        int currentHead;
        if (bytesToRecover <= 0) {
            return 0;
        }
        int index = this.dynamicTable.length;
        int evicted = 0;
        while (true) {
            index--;
            currentHead = this.head;
            if (index < currentHead || bytesToRecover <= 0) {
                break;
            }
            int size = dynamicTable[index].size;
            bytesToRecover -= size;
            this.tableSize -= size;
            this.entryCount--;
            evicted++;
        }
        HeaderEntry[] table = this.dynamicTable;
        int start = currentHead + 1;
        // The survivors shift up by evicted slots so they again end at the last index. For
        // example, with length 8, head 4 and one eviction, slots 5..6 move to 6..7 and head
        // becomes 5.
        System.arraycopy(table, start, table, start + evicted, this.entryCount);
        this.head += evicted;
        return evicted;
    }

    /**
     * Indexes up to the static table's last slot come from the static table. Higher ones continue
     * into the dynamic table, newest first: index L (the static length) reads head+1.
     */
    public final ByteString getHeader(int i) throws IOException {
        HeaderEntry[] table;
        if (i >= 0) {
            HeaderEntry[] staticTable = HpackTables.STATIC_TABLE;
            if (i <= staticTable.length - 1) {
                return staticTable[i].name;
            }
        }
        int dynamicOffset = i - HpackTables.STATIC_TABLE.length;
        int index = (this.head + 1) + dynamicOffset;
        if (index >= 0 && index < (table = this.dynamicTable).length) {
            return table[index].name;
        }
        // The reported index is i + 1.
        ThrowHelpers.throwIoException(i + 1, "Header index too large ");
        return null;
    }

    public final void add(HeaderEntry entry) {
        this.headers.add(entry);
        int size = entry.size;
        int limit = this.tableSizeLimit;
        // An entry larger than the whole limit empties the dynamic table and is not stored, though
        // it is already in headers.
        if (size > limit) {
            Arrays.fill(this.dynamicTable, null);
            this.head = this.dynamicTable.length - 1;
            this.entryCount = 0;
            this.tableSize = 0;
            return;
        }
        // Only enough is evicted for the new entry to fit. For example, tableSize 4000 plus size
        // 200 against 4096 frees at least 104 bytes, and a non-positive amount evicts nothing.
        evictToRecoverBytes((this.tableSize + size) - limit);
        int newCount = this.entryCount + 1;
        HeaderEntry[] table = this.dynamicTable;
        // The array doubles, and the old contents go into the upper half so they still end at the
        // last index. head is computed from the old array before the swap: length 8 gives head 7
        // in the new 16-slot array.
        if (newCount > table.length) {
            HeaderEntry[] doubled = new HeaderEntry[table.length * 2];
            System.arraycopy(table, 0, doubled, table.length, table.length);
            this.head = this.dynamicTable.length - 1;
            this.dynamicTable = doubled;
        }
        // The new entry takes the free slot at head, and head moves one slot toward the front.
        int slot = this.head;
        this.head = slot - 1;
        this.dynamicTable[slot] = entry;
        this.entryCount++;
        this.tableSize += size;
    }

    /**
     * The first byte's top bit flags Huffman coding and its low 7 bits begin the length. For
     * example, 0x85 means a 5-byte Huffman-coded string.
     */
    public final ByteString readString() throws IOException {
        int firstByte = this.source.readByte() & 255;
        int huffmanEncoded = (firstByte & 128) == 128 ? 1 : 0;
        int length = readInt(firstByte, 127);
        if (huffmanEncoded == 0) {
            return this.source.readByteString(length);
        }
        HuffmanCodec huffman = HuffmanCodec.INSTANCE;
        byte[] byteArray = this.source.readByteArray(length);
        huffman.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        HuffmanNode root = huffman.root;
        HuffmanNode node = root;
        int bitCount = 0;
        int accumulator = 0;
        // Bits are shifted into accumulator, and each 8-bit window picks a child node. A leaf
        // writes its symbol and consumes only terminalBits bits, leaving the rest for the next
        // code. Bits shifted past the top of the int are no longer read.
        for (int i = 0; i < byteArray.length; i++) {
            accumulator = (accumulator << 8) | (byteArray[i] & 255);
            bitCount += 8;
            while (bitCount >= 8) {
                node = ((HuffmanNode[]) node.children)[(accumulator >>> (bitCount - 8)) & 255];
                if ((HuffmanNode[]) node.children == null) {
                    byteArrayOutputStream.write(node.symbol);
                    bitCount -= node.terminalBits;
                    node = root;
                } else {
                    bitCount -= 8;
                }
            }
        }
        // Fewer than 8 leftover bits are left-aligned with zero fill. Decoding continues only
        // while a leaf's code fits in them, and the remaining bits are dropped as padding.
        while (bitCount > 0) {
            HuffmanNode next = ((HuffmanNode[]) node.children)[(accumulator << (8 - bitCount)) & 255];
            if ((HuffmanNode[]) next.children != null || next.terminalBits > bitCount) {
                break;
            }
            byteArrayOutputStream.write(next.symbol);
            bitCount -= next.terminalBits;
            node = root;
        }
        return ByteString.of(byteArrayOutputStream.toByteArray());
    }

    /**
     * If the masked prefix is below prefixMask, it is the value. Otherwise each continuation byte
     * adds 7 more bits, low group first, until a byte with the top bit clear. For example, mask 31
     * with bytes 0x9A and 0x0A gives 31 + 26 + 1280 = 1337.
     */
    public final int readInt(int firstByte, int prefixMask) throws IOException {
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix;
        }
        int shift = 0;
        while (true) {
            int value = this.source.readByte();
            if ((value & 128) == 0) {
                return ((value & 255) << shift) + prefixMask;
            }
            prefixMask += (value & 127) << shift;
            shift += 7;
        }
    }
}
