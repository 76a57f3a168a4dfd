/*
 * Protocol buffer message holding major, minor, count and level ints, a header and a footer
 * sub-message, repeated items, entries, ids and links, extensions, and preserved unknown fields.
 * The parsing constructor reads tags from a ProtoReader and records each singular field that is
 * present in bitField0. isInitialized, getSerializedSize and writeTo test the same bits, so only
 * fields that were read or set are checked, counted and written. Repeated fields are always
 * counted and written, element by element. Initialization and size results are cached after their
 * first computation.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScheduleProto extends ExtendableProtoMessage {
    public static final ProtoParser PARSER = new ProtoParser(24);
    public static final ScheduleProto DEFAULT_INSTANCE = new ScheduleProto();
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet; any other value is returned as is.
     */
    public int memoizedSerializedSize = -1;
    public final ByteSequence unknownFields;
    public int major;
    public int minor;
    public List items;
    public ScheduleSection header;
    public int count;
    public ScheduleSection footer;
    public int level;
    public List entries;
    public List ids;
    public List links;
    /**
     * Presence bits: 1 major, 2 minor, 4 header, 8 count, 0x10 footer, 0x20 level. Repeated fields
     * have no bit here.
     */
    public int bitField0;

    static {
        // The default instance uses major 6, zeros, empty lists and default sections. Its
        // bitField0 stays 0, so none of these values are ever serialized.
        DEFAULT_INSTANCE.major = 6;
        DEFAULT_INSTANCE.minor = 0;
        List emptyList = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.items = emptyList;
        ScheduleSection defaultSection = ScheduleSection.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.header = defaultSection;
        DEFAULT_INSTANCE.count = 0;
        DEFAULT_INSTANCE.footer = defaultSection;
        DEFAULT_INSTANCE.level = 0;
        DEFAULT_INSTANCE.entries = emptyList;
        DEFAULT_INSTANCE.ids = emptyList;
        DEFAULT_INSTANCE.links = emptyList;
    }

    public ScheduleProto(ProtoReader input, ExtensionLookup extensions) throws InvalidProtoException {
        // Every field starts at the same default as DEFAULT_INSTANCE, so any tag absent from the
        // input leaves that default in place.
        major = 6;
        boolean done = false;
        minor = 0;
        List emptyList = Collections.EMPTY_LIST;
        items = emptyList;
        ScheduleSection defaultSection = this.header = ScheduleSection.DEFAULT_INSTANCE;
        count = 0;
        footer = defaultSection;
        level = 0;
        entries = emptyList;
        ids = emptyList;
        links = emptyList;
        ByteSequenceOutput unknownFieldsOutput = new ByteSequenceOutput();
        // Tags that are not recognised are copied to this writer and end up in unknownFields,
        // which writeTo appends as raw bytes.
        ProtoWriter unknownFieldsWriter = ProtoWriter.create(unknownFieldsOutput, 1);
        // tracks which repeated fields received a mutable list
        int mutableBits = 0;
        try {
            while (!done) {
                // A tag is the field number shifted left by 3 plus the wire type. Examples: 8 is
                // field 1 as a varint, 26 is field 3 with a length prefix, 248 is field 31 as a
                // varint, 250 is field 31 packed, and 258 is field 32.
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 is read at the end of the input and ends the loop.
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField0 |= 1;
                        major = input.readInt();
                        break;
                    case 16:
                        bitField0 |= 2;
                        minor = input.readInt();
                        break;
                    case 26: {
                        // Each repeated field starts as the shared immutable empty list, so a new
                        // ArrayList is created only on its first element.
                        if ((mutableBits & 4) != 4) {
                            items = new ArrayList<>();
                            mutableBits |= 4;
                        }
                        items.add(input.readMessage(ScheduleItem.PARSER, extensions));
                        break;
                    }
                    case 34: {
                        ScheduleSectionBuilder sectionBuilder = null;
                        // If a header was already read, the new one is merged into the earlier
                        // value. The first header found is kept as parsed.
                        if ((bitField0 & 4) == 4) {
                            sectionBuilder = ScheduleSection.newBuilder(header);
                        }
                        // header first takes the parsed value and is replaced by the merged result
                        // only when an earlier value existed.
                        ScheduleSection section = this.header = (ScheduleSection) input.readMessage(ScheduleSection.PARSER, extensions);
                        if (sectionBuilder != null) {
                            sectionBuilder.mergeFrom(section);
                            this.header = sectionBuilder.buildPartial();
                        }
                        bitField0 |= 4;
                        break;
                    }
                    case 40:
                        bitField0 |= 8;
                        count = input.readInt();
                        break;
                    case 50: {
                        ScheduleSectionBuilder sectionBuilder = null;
                        // Same merge rule as header, tracked by bit 0x10.
                        if ((bitField0 & 0x10) == 16) {
                            sectionBuilder = ScheduleSection.newBuilder(footer);
                        }
                        ScheduleSection section = footer = (ScheduleSection) input.readMessage(ScheduleSection.PARSER, extensions);
                        if (sectionBuilder != null) {
                            sectionBuilder.mergeFrom(section);
                            footer = sectionBuilder.buildPartial();
                        }
                        bitField0 |= 0x10;
                        break;
                    }
                    case 56:
                        bitField0 |= 0x20;
                        level = input.readInt();
                        break;
                    case 66: {
                        if ((mutableBits & 0x80) != 128) {
                            entries = new ArrayList<>();
                            mutableBits |= 0x80;
                        }
                        entries.add(input.readMessage(ScheduleEntry.PARSER, extensions));
                        break;
                    }
                    // Unpacked ids: each tag carries one varint.
                    case 248: {
                        if ((mutableBits & 0x100) != 256) {
                            ids = new ArrayList<>();
                            mutableBits |= 0x100;
                        }
                        ids.add(Integer.valueOf(input.readInt()));
                        break;
                    }
                    case 250: {
                        // packed form of the ids field
                        int limit = input.pushLimit(input.readInt());
                        // An empty packed run creates no list and leaves the shared empty list in
                        // place.
                        if ((mutableBits & 0x100) != 256 && input.bytesUntilLimit() > 0) {
                            ids = new ArrayList<>();
                            mutableBits |= 0x100;
                        }
                        while (input.bytesUntilLimit() > 0) {
                            ids.add(Integer.valueOf(input.readInt()));
                        }
                        input.popLimit(limit);
                        break;
                    }
                    case 258: {
                        if ((mutableBits & 0x200) != 512) {
                            links = new ArrayList<>();
                            mutableBits |= 0x200;
                        }
                        links.add(input.readMessage(ScheduleLink.PARSER, extensions));
                        break;
                    }
                    default:
                        // When parseUnknownField returns false, parsing stops as it would at the
                        // end of the input.
                        if (!parseUnknownField(input, unknownFieldsWriter, extensions, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtoException e) {
            // The partly filled message is attached to the exception as unfinishedMessage before
            // the exception is rethrown.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            // Other I/O errors are wrapped in InvalidProtoException with the same message and the
            // same partial message attached.
            InvalidProtoException wrapped = new InvalidProtoException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        } finally {
            // This finally block runs on success and on failure. Each list created during parsing
            // is wrapped as unmodifiable, so later code cannot add to it.
            if ((mutableBits & 4) == 4) {
                items = Collections.unmodifiableList(items);
            }
            if ((mutableBits & 0x80) == 128) {
                entries = Collections.unmodifiableList(entries);
            }
            if ((mutableBits & 0x100) == 256) {
                ids = Collections.unmodifiableList(ids);
            }
            if ((mutableBits & 0x200) == 512) {
                links = Collections.unmodifiableList(links);
            }
            // A failed flush is ignored. The inner finally still assigns unknownFields from
            // whatever was written, so the final field is always set.
            try {
                unknownFieldsWriter.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteSequence();
            }
            makeExtensionsImmutable();
        }
    }

    @Override
    public final boolean isInitialized() {
        // A cached 1 or 0 is returned at once. Otherwise the checks below run and store their
        // answer.
        byte initialized = memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // Without bit 2 (minor) the result is always false, so minor acts as a required field.
        // When minor is present, every item, entry and link must be initialized, as must the
        // header and footer if present, and the extensions. Ids are plain ints and need no check.
        if ((bitField0 & 2) == 2) {
            for (int i = 0; i < items.size(); i++) {
                if (!((ScheduleItem) items.get(i)).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if ((bitField0 & 4) == 4 && !header.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0 & 0x10) == 16 && !footer.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < entries.size(); i++) {
                if (!((ScheduleEntry) entries.get(i)).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < links.size(); i++) {
                if (!((ScheduleLink) links.get(i)).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (!extensionsAreInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }
        memoizedIsInitialized = 0;
        return false;
    }

    @Override
    public final ProtoMessageBuilder toBuilder() {
        ScheduleProtoBuilder builder = ScheduleProtoBuilder.newBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total;
        // The total starts from major's size only when major is present; otherwise it starts at 0.
        if ((bitField0 & 1) == 1) {
            total = ProtoWriter.int32Size(1, major);
        } else {
            total = 0;
        }
        if ((bitField0 & 2) == 2) {
            total += ProtoWriter.int32Size(2, minor);
        }
        for (int i = 0; i < items.size(); i++) {
            total += ProtoWriter.messageSize(3, (ProtoMessage) items.get(i));
        }
        if ((bitField0 & 4) == 4) {
            total += ProtoWriter.messageSize(4, header);
        }
        if ((bitField0 & 8) == 8) {
            total += ProtoWriter.int32Size(5, count);
        }
        if ((bitField0 & 0x10) == 16) {
            total += ProtoWriter.messageSize(6, footer);
        }
        if ((bitField0 & 0x20) == 32) {
            total += ProtoWriter.int32Size(7, level);
        }
        for (int i = 0; i < entries.size(); i++) {
            total += ProtoWriter.messageSize(8, (ProtoMessage) entries.get(i));
        }
        // Ids are first sized without tags, and their tags are added afterwards. Example: ids 5
        // and 300 take 1 and 2 varint bytes, so they add 3 + 2 * 2 = 7 bytes.
        int idsSize = 0;
        for (int i = 0; i < ids.size(); i++) {
            idsSize += ProtoWriter.int32SizeNoTag((Integer) ids.get(i));
        }
        // every id is written with a two-byte tag
        total = ids.size() * 2 + (total + idsSize);
        for (int i = 0; i < links.size(); i++) {
            // Links use field 32, whose tag also needs two bytes; that cost is counted inside
            // messageSize.
            total += ProtoWriter.messageSize(32, (ProtoMessage) links.get(i));
        }
        total = extensionsSerializedSize() + total;
        // The result includes extension and unknown-field bytes and is cached, so later calls
        // return it at once.
        return memoizedSerializedSize = unknownFields.size() + total;
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return ScheduleProtoBuilder.newBuilder();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(ProtoWriter output) throws IOException {
        // Computes and caches the serialized size before any bytes are written.
        getSerializedSize();
        ExtensionFieldWriter extensionWriter = new ExtensionFieldWriter(this);
        // Fields are written in field-number order, with each singular field written only when its
        // bit is set. Ids are always written unpacked under field 31, even if they were read
        // packed.
        if ((bitField0 & 1) == 1) {
            output.writeInt(1, major);
        }
        if ((bitField0 & 2) == 2) {
            output.writeInt(2, minor);
        }
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(3, (ProtoMessage) items.get(i));
        }
        if ((bitField0 & 4) == 4) {
            output.writeMessage(4, header);
        }
        if ((bitField0 & 8) == 8) {
            output.writeInt(5, count);
        }
        if ((bitField0 & 0x10) == 16) {
            output.writeMessage(6, footer);
        }
        if ((bitField0 & 0x20) == 32) {
            output.writeInt(7, level);
        }
        for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(8, (ProtoMessage) entries.get(i));
        }
        for (int i = 0; i < ids.size(); i++) {
            output.writeInt(31, (Integer) ids.get(i));
        }
        for (int i = 0; i < links.size(); i++) {
            output.writeMessage(32, (ProtoMessage) links.get(i));
        }
        // Extension fields are written by the extension writer with 200 as its limit. The
        // preserved unknown bytes follow, last of all.
        extensionWriter.writeUntil(200, output);
        output.writeRawBytes(this.unknownFields);
    }

    /**
     * Used for DEFAULT_INSTANCE. The static block then sets that instance's field values.
     */
    public ScheduleProto() {
        unknownFields = ByteSequence.EMPTY;
    }

    /**
     * This constructor takes only unknownFields from the builder.
     */
    public ScheduleProto(ScheduleProtoBuilder builder) {
        super(builder);
        unknownFields = builder.unknownFields;
    }
}
