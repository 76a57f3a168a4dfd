/*
 * Protocol-buffer style message with an optional int32 in field 1 (value_, presence bit 1 of
 * bitField0_) and a repeated sub-message list in field 2 (items_), keeping unrecognised bytes in
 * unknownFields. The stream constructor reads tags until end of input and wraps failures in
 * ParseException with the partial message attached. Validity and serialized size are computed once
 * and memoized, and writeTo emits the fields getSerializedSize counts, followed by the unknown
 * bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsMessage extends TypeBindingBase implements StateHolder2 {
    public static final MessageParser PARSER = new MessageParser(5);
    public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    /**
     * -1 means not yet checked, 0 invalid and 1 valid; isActive fills it in.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;
    public final LazyString unknownFields;
    public int value_;
    public List items_;
    public int bitField0_;

    static {
        // The shared default has value_ unset at 0 and an empty list.
        SettingsMessage settingsMessage = DEFAULT_INSTANCE;
        settingsMessage.value_ = 0;
        settingsMessage.items_ = Collections.emptyList();
    }

    public SettingsMessage(MessageBuilder2 messageBuilder) {
        this.unknownFields = messageBuilder.unknownFields;
    }

    @Override
    public final boolean isActive() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Valid only when value_ was set and each item's isActive returns true; a set value with
        // no items counts as valid, and an unset value is always invalid.
        if ((this.bitField0_ & 1) == 1) {
            for (int i = 0; i < this.items_.size(); i++) {
                if (!((SettingsEntry) this.items_.get(i)).isActive()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final MessageLiteBuilder newBuilderForType() {
        // Unlike newBuilder, this builder is pre-filled with this message's contents.
        MessageBuilder2 messageBuilder2 = new MessageBuilder2(0);
        messageBuilder2.items_ = Collections.emptyList();
        messageBuilder2.mergeFrom(this);
        return messageBuilder2;
    }

    @Override
    public final int getSerializedSize() {
        int b;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        if ((this.bitField0_ & 1) == 1) {
            // The int32 is counted only when present; each item adds its own field-2 message size,
            // and the unknown bytes are added verbatim.
            b = 0 + ProtoWriter.computeInt32Size(1, this.value_);
        } else {
            b = 0;
        }
        for (int i2 = 0; i2 < this.items_.size(); i2++) {
            b += ProtoWriter.computeMessageSize(2, (TypeToken2) this.items_.get(i2));
        }
        int size = this.unknownFields.size() + b;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageLiteBuilder newBuilder() {
        MessageBuilder2 messageBuilder2 = new MessageBuilder2(0);
        messageBuilder2.items_ = Collections.emptyList();
        return messageBuilder2;
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) {
        // Ensures the memoized size is computed before any bytes are written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            protoWriter.writeInt32(1, this.value_);
        }
        for (int i = 0; i < this.items_.size(); i++) {
            protoWriter.writeMessage(2, (TypeToken2) this.items_.get(i));
        }
        protoWriter.writeRawBytes(this.unknownFields);
    }

    public SettingsMessage() {
        this.unknownFields = LazyString.EMPTY;
    }

    public SettingsMessage(InputReader codedInputStream, ExtensionRegistry extensionRegistry) throws ParseException {
        boolean done = false;
        this.value_ = 0;
        this.items_ = Collections.emptyList();
        // Unrecognised fields are copied through protoWriter into outputBuffer and become
        // unknownFields when parsing ends or fails.
        OutputBuffer outputBuffer = new OutputBuffer();
        ProtoWriter protoWriter = ProtoWriter.newInstance(outputBuffer, 1);
        // Bit 2 set means items_ has been replaced by a private ArrayList that must be frozen
        // before the message escapes.
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // A tag is the field number shifted left by three plus the wire type, so 8 is
                    // field 1 with wire type 0 and 18 is field 2 with wire type 2; tag 0 marks end
                    // of input.
                    if (readTag != 0) {
                        // tag 8: field 1 (int32)
                        if (readTag == 8) {
                            this.bitField0_ |= 1;
                            this.value_ = codedInputStream.readInt32();
                            continue;
                        }
                        // tag 18: field 2 (repeated message)
                        if (readTag == 18) {
                            if ((mutableBits & 2) != 2) {
                                this.items_ = new ArrayList();
                                mutableBits = 2;
                            }
                            this.items_.add(codedInputStream.readMessage(SettingsEntry.PARSER, extensionRegistry));
                            continue;
                        }
                        // skipField returning false also ends parsing.
                        if (codedInputStream.skipField(readTag, protoWriter)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (ParseException e) {
                    // The partly filled message travels with the exception so a builder can merge
                    // what was read.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    ParseException parseException = new ParseException(e2.getMessage());
                    parseException.unfinishedMessage = this;
                    throw parseException;
                }
            } catch (Throwable th) {
                // Even on failure the list is frozen and the unknown bytes captured, since the
                // partial message is exposed through the exception.
                if ((mutableBits & 2) == 2) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                }
                try {
                    protoWriter.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = outputBuffer.toByteString();
                }
                throw th;
            }
        }
        // Normal end: freeze the list and capture the unknown bytes; an IOException from flush is
        // ignored, but unknownFields is still set in finally.
        if ((mutableBits & 2) == 2) {
            this.items_ = Collections.unmodifiableList(this.items_);
        }
        try {
            protoWriter.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = outputBuffer.toByteString();
        }
    }
}
