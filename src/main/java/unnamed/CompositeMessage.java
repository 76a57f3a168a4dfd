/*
 * Holds a protocol-buffer-style message with three optional sub-messages (fields 1 to 3), a
 * repeated item list (field 4), extensions and preserved unknown fields. The stream constructor
 * reads tags until end of input, and a sub-message that appears twice is merged with its earlier
 * value. On both the normal and the failing path it freezes the item list and captures unknown
 * bytes. bitField0_ records which optional fields are present, and isInitialized,
 * getSerializedSize and writeTo all consult it. Validity and serialized size are memoized after
 * their first computation.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CompositeMessage extends MessageBase {
    public static final MessageParser PARSER = new MessageParser(17);
    public static final CompositeMessage DEFAULT_INSTANCE;
    /**
     * Bytes of fields this schema does not recognise, kept so that writeTo can emit them again.
     */
    public final LazyString unknownFields;

    public ListMessage first;
    public SecondMessage second;
    public ThirdMessage third;
    /**
     * Repeated field 4. It is an immutable empty list until the first item is read, then an
     * ArrayList that the stream constructor wraps as unmodifiable.
     */
    public List items;
    /**
     * Presence bits: 1 for first, 2 for second, 4 for third. Items have no bit, and an empty list
     * means there are none.
     */
    public int bitField0_;
    /**
     * -1 means not yet computed, 0 means known invalid and 1 means known valid.
     */
    public byte memoizedIsInitialized = (byte) -1;
    /**
     * Stays -1 until getSerializedSize caches the total byte count.
     */
    public int memoizedSerializedSize = -1;

    /**
     * Used by the static initializer to make the default instance, whose sub-message fields are
     * filled in there.
     */
    public CompositeMessage() {
        this.unknownFields = LazyString.EMPTY;
    }

    public CompositeMessage(CodedInput codedInput, ExtensionLookup extensionLookup) {
        try {
            this.first = ListMessage.DEFAULT_INSTANCE;
            this.second = SecondMessage.DEFAULT_INSTANCE;
            this.third = ThirdMessage.DEFAULT_INSTANCE;
            this.items = Collections.EMPTY_LIST;
            UnknownFieldsBuffer unknownFieldsBuffer = new UnknownFieldsBuffer();
            // Unrecognised fields are written through this coded output into the buffer, which is
            // built into unknownFields at the end.
            CodedOutput newInstance = CodedOutput.newInstance(unknownFieldsBuffer, 1);
            boolean z = false;
            boolean z2 = false;
            // z marks the end of parsing. z2 marks that items has been replaced by a mutable list
            // during this parse.
            while (!z) {
                try {
                    try {
                        int readTag = codedInput.readTag();
                        // Tag 0 means end of input. Every other tag here is the field number times
                        // 8 plus wire type 2 (length-delimited), so 10 is field 1, 18 is field 2,
                        // 26 is field 3 and 34 is field 4.
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag != 10) {
                            if (readTag != 18) {
                                if (readTag == 26) {
                                    MessageBuilder create = null;
                                    // If field 3 was already read, its current value is copied
                                    // into a builder so that the new occurrence merges into it
                                    // instead of replacing it. Fields 2 and 1 below follow the
                                    // same pattern.
                                    if ((this.bitField0_ & 4) == 4) {
                                        ThirdMessage thirdMessage = this.third;
                                        thirdMessage.getClass();
                                        create = MessageBuilder.create();
                                        create.mergeFrom(thirdMessage);
                                    }
                                    ThirdMessage thirdMessage2 = (ThirdMessage) codedInput.readMessage(ThirdMessage.PARSER, extensionLookup);
                                    this.third = thirdMessage2;
                                    if (create != null) {
                                        create.mergeFrom(thirdMessage2);
                                        this.third = create.buildThirdMessage();
                                    }
                                    this.bitField0_ |= 4;
                                } else if (readTag != 34) {
                                    // Unrecognised tags are copied into the unknown-field buffer.
                                    // A false return stops the loop just as end of input does.
                                    if (!parseUnknownField(codedInput, newInstance, extensionLookup, readTag)) {
                                        z = true;
                                    }
                                } else {
                                    // The list is replaced only on the first item, so the shared
                                    // empty list is never written to.
                                    if (!z2) {
                                        this.items = new ArrayList();
                                        z2 = true;
                                    }
                                    this.items.add(codedInput.readMessage(ItemMessage.PARSER, extensionLookup));
                                }
                            } else {
                                ListMessageBuilder listMessageBuilder = null;
                                if ((this.bitField0_ & 2) == 2) {
                                    SecondMessage secondMessage = this.second;
                                    secondMessage.getClass();
                                    listMessageBuilder = new ListMessageBuilder(1);
                                    listMessageBuilder.items = Collections.EMPTY_LIST;
                                    listMessageBuilder.mergeFrom(secondMessage);
                                }
                                SecondMessage secondMessage2 = (SecondMessage) codedInput.readMessage(SecondMessage.PARSER, extensionLookup);
                                this.second = secondMessage2;
                                if (listMessageBuilder != null) {
                                    listMessageBuilder.mergeFrom(secondMessage2);
                                    this.second = listMessageBuilder.buildSecondMessage();
                                }
                                this.bitField0_ |= 2;
                            }
                        } else {
                            ListMessageBuilder listMessageBuilder2 = null;
                            if ((this.bitField0_ & 1) == 1) {
                                ListMessage listMessage = this.first;
                                listMessage.getClass();
                                listMessageBuilder2 = new ListMessageBuilder(3);
                                listMessageBuilder2.items = StringLists.EMPTY_LIST;
                                listMessageBuilder2.mergeFrom(listMessage);
                            }
                            ListMessage listMessage2 = (ListMessage) codedInput.readMessage(ListMessage.PARSER, extensionLookup);
                            this.first = listMessage2;
                            if (listMessageBuilder2 != null) {
                                listMessageBuilder2.mergeFrom(listMessage2);
                                this.first = listMessageBuilder2.buildListMessage();
                            }
                            this.bitField0_ |= 1;
                        }
                    } catch (InvalidProtocolException e) {
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolException invalidProtocolException = new InvalidProtocolException(e2.getMessage());
                        invalidProtocolException.unfinishedMessage = this;
                        throw invalidProtocolException;
                    }
                } catch (Throwable th) {
                    if (z2) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    try {
                        newInstance.flush();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = unknownFieldsBuffer.build();
                    }
                    makeImmutable();
                    throw th;
                }
            }
            if (z2) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                newInstance.flush();
            } catch (IOException unused2) {
            } finally {
                this.unknownFields = unknownFieldsBuffer.build();
            }
            makeImmutable();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static {
        // The shared default instance has every field at its own default and no presence bits set.
        CompositeMessage compositeMessage = new CompositeMessage();
        DEFAULT_INSTANCE = compositeMessage;
        compositeMessage.first = ListMessage.DEFAULT_INSTANCE;
        compositeMessage.second = SecondMessage.DEFAULT_INSTANCE;
        compositeMessage.third = ThirdMessage.DEFAULT_INSTANCE;
        compositeMessage.items = Collections.EMPTY_LIST;
    }

    /**
     * Copies only the unknown fields from the builder. The other fields keep their Java defaults
     * in this constructor.
     */
    public CompositeMessage(CompositeBuilder compositeBuilder) {
        super(compositeBuilder);
        this.unknownFields = compositeBuilder.unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // first has no validity check. second, third, every item and the extensions must all be
        // initialized. A failure is cached as 0, so later calls return at once.
        if ((this.bitField0_ & 2) == 2 && !this.second.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        if ((this.bitField0_ & 4) == 4 && !this.third.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!((ItemMessage) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (!isExtensionsInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final AbstractMessageBuilder newBuilderForType() {
        // Returns a fresh builder preloaded with this message's values.
        CompositeBuilder create = CompositeBuilder.create();
        create.mergeFrom(this);
        return create;
    }

    @Override
    public final int getSerializedSize() {
        int i;
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        // Adds one computeMessageSize term per present optional field and one per item, then the
        // extensions and the raw unknown bytes. The total is stored in memoizedSerializedSize and
        // returned directly on later calls.
        if ((this.bitField0_ & 1) == 1) {
            i = CodedOutput.computeMessageSize(1, this.first);
        } else {
            i = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            i += CodedOutput.computeMessageSize(2, this.second);
        }
        if ((this.bitField0_ & 4) == 4) {
            i += CodedOutput.computeMessageSize(3, this.third);
        }
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            i += CodedOutput.computeMessageSize(4, (TypeToken2) this.items.get(i3));
        }
        int i4 = getExtensionsSerializedSize() + i;
        int size = this.unknownFields.size() + i4;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final AbstractMessageBuilder newBuilderForDefault() {
        return CompositeBuilder.create();
    }

    @Override
    public final TypeToken2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Computes and caches the size before any bytes are written.
        getSerializedSize();
        // Fields are written in the order 1, 2, 3 and then every item as field 4. Extensions
        // follow through writeUntil with limit 200, and the stored unknown bytes come last.
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        if ((this.bitField0_ & 1) == 1) {
            codedOutput.writeMessage(1, this.first);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutput.writeMessage(2, this.second);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutput.writeMessage(3, this.third);
        }
        for (int i = 0; i < this.items.size(); i++) {
            codedOutput.writeMessage(4, (TypeToken2) this.items.get(i));
        }
        extensionWriter.writeUntil(200, codedOutput);
        codedOutput.writeRawUnknownFields(this.unknownFields);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
