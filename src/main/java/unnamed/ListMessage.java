/*
 * Protocol-buffer-style message with one repeated length-delimited field, number 1, held in a
 * LazyStringList, plus any unrecognised fields kept as raw bytes. The parsing constructor fills
 * both from a CodedInput. getSerializedSize computes and caches the wire size, and writeTo emits
 * the items followed by the unknown-field bytes.
 */
package unnamed;

import java.io.IOException;

public final class ListMessage extends TypeBindingBase implements StateHolder2 {
    public int memoizedSerializedSize;
    /**
     * -1 means not yet checked; isActive stores 1 on its first call.
     */
    public byte memoizedIsInitialized = (byte) -1;

    public LazyStringList items;
    public final LazyString unknownFields;

    public ListMessage(ListMessageBuilder builder) {
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public ListMessage() {
        this.memoizedSerializedSize = -1;
        this.unknownFields = LazyString.EMPTY;
    }

    public static final ListMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER;

    static {
        MessageParser parser = new MessageParser(21);
        PARSER = parser;
        ListMessage listMessage = new ListMessage();
        DEFAULT_INSTANCE = listMessage;
        // The default instance uses the shared empty list, so it reports zero items without
        // allocating.
        listMessage.items = LazyStringArrayList.EMPTY_LIST;
    }

    @Override
    public final MessageBuilder toBuilder() {
        ListMessageBuilder builder = new ListMessageBuilder(3);
        builder.items = LazyStringArrayList.EMPTY_LIST;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        ListMessageBuilder builder = new ListMessageBuilder(3);
        builder.items = LazyStringArrayList.EMPTY_LIST;
        return builder;
    }

    /**
     * No field is required, so the check always succeeds; the byte only caches that it has run.
     */
    @Override
    public final boolean isActive() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public ListMessage(CodedInput input) throws ProtocolBufferException {
        boolean done = false;
        int mutable_bitField0_ = 0;
        this.memoizedSerializedSize = -1;

        this.items = LazyStringArrayList.EMPTY_LIST;
        ByteOutput output = new ByteOutput();
        CodedOutput unknownFieldsOutput = CodedOutput.newInstance(output, 1);
        try {
            while (!done) {
                try {
                    // Tag 0 means end of input; tag 10 is field 1 with wire type 2 ((1 << 3) | 2),
                    // a length-delimited value.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        BytesValue value = input.readBytes();
                        // The field starts as the shared immutable EMPTY_LIST, so the first item
                        // swaps in a fresh mutable list and sets bit 1 to record that.
                        if ((mutable_bitField0_ & 1) != 1) {
                            this.items = new LazyStringArrayList();
                            mutable_bitField0_ = 1;
                        }
                        this.items.addBytes(value);
                    } else if (!input.skipField(tag, unknownFieldsOutput)) {
                        done = true;
                    }
                } catch (ProtocolBufferException invalidProtocolBufferException) {
                    // The partly parsed message travels with the exception, so a caller can see
                    // what was read before the failure.
                    invalidProtocolBufferException.unfinishedMessage = this;
                    throw invalidProtocolBufferException;
                } catch (IOException e) {
                    ProtocolBufferException exception = new ProtocolBufferException(e.getMessage());
                    exception.unfinishedMessage = this;
                    throw exception;
                }
            }
        } finally {
            // Runs on success and on failure alike, so even a partial message ends with an
            // immutable list and its unknown fields saved.
            if ((mutable_bitField0_ & 1) == 1) {
                this.items = this.items.makeImmutable();
            }
            try {
                unknownFieldsOutput.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = output.toBytes();
            }
        }
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not computed; the cache is never reset, so the size assumes the message does
        // not change after construction.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int dataSize = 0;
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            LazyString item = this.items.getBytes(i3);
            int size = item.size();
            // Each item costs a varint length prefix plus its bytes. Example: items "ab" and "xyz"
            // give (1 + 2) + (1 + 3) = 7, plus 2 tag bytes = 9, plus the size of the unknown
            // fields.
            dataSize += CodedOutput.computeVarintSize(size) + size;
        }
        LazyStringList itemList = this.items;
        // one tag byte per item
        int size2 = dataSize + itemList.size();
        int serializedSize = this.unknownFields.size() + size2;
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called for its side effect of filling the size cache before writing.
        getSerializedSize();
        int i = 0;
        while (i < this.items.size()) {
            LazyString item = this.items.getBytes(i);
            // Field 1 with wire type 2 produces tag 10, the tag the parser looks for.
            output.writeTag(1, 2);
            output.writeVarint(item.size());
            output.writeBytes(item);
            i++;
        }
        output.writeBytes(this.unknownFields);
    }

}
