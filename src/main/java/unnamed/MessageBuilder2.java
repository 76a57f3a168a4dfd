/*
 * Builds one of two message types depending on kind: kind 0 builds SettingsMessage and any other
 * kind builds OptionalSettingsMessage. Both types carry an int value and a repeated list, but the
 * two builder bits swap roles between the kinds. The list is shared with source messages until a
 * merge must append to it. At that point a private ArrayList is made and flagged, and building
 * later freezes it and clears the flag. Parsing from a stream merges whatever was read, even when
 * parsing fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder2 extends AbstractMessageBuilder implements StateHolder2 {
    /**
     * 0 selects SettingsMessage handling. Any other value, such as the 1 used by create, selects
     * OptionalSettingsMessage.
     */
    public final int kind;

    public List items;
    /**
     * For kind 0, bit 1 means the value is set and bit 2 means items is a private ArrayList. For
     * other kinds the two bits are swapped.
     */
    public int bitField;
    public int lastValue;

    /**
     * The constructor leaves items null. Callers must set it before merging, as create and clone
     * do, because the merge methods call items.isEmpty().
     */
    public MessageBuilder2(int i) {
        kind = i;
    }

    /**
     * Factory for the optional kind, with lastValue starting at -1 instead of 0.
     */
    public static MessageBuilder2 create() {
        MessageBuilder2 messageBuilder = new MessageBuilder2(1);
        messageBuilder.items = Collections.EMPTY_LIST;
        messageBuilder.lastValue = -1;
        return messageBuilder;
    }

    /**
     * Copies by building a message from the current state and merging it into a fresh builder.
     * Building freezes the list, so both builders then share an unmodifiable list until one of
     * them appends.
     */
    @Override
    public final Object clone() {
        switch (kind) {
            case 0:
                MessageBuilder2 clone = new MessageBuilder2(0);
                clone.items = Collections.EMPTY_LIST;
                clone.mergeFrom(buildPlain());
                return clone;
            default:
                MessageBuilder2 clone2 = create();
                clone2.mergeFrom(buildOptional());
                return clone2;
        }
    }

    @Override
    public final TypeToken2 build() {
        // Throws when the built message reports itself uninitialized. buildPlain and buildOptional
        // are the unchecked variants.
        switch (kind) {
            case 0:
                SettingsMessage buildPartial = buildPlain();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw new IllegalStateWrapper();
            default:
                OptionalSettingsMessage buildPartial2 = buildOptional();
                if (buildPartial2.isInitialized()) {
                    return buildPartial2;
                }
                throw new IllegalStateWrapper();
        }
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(CodedInput codedInput, ExtensionLookup extensionLookup) throws InvalidProtocolException {
        switch (kind) {
            case 0:
                SettingsMessage settingsMessage = null;
                try {
                    try {
                        SettingsMessage parsePartialFrom = (SettingsMessage) SettingsMessage.PARSER.parsePartialFrom(codedInput, extensionLookup);
                        mergeFrom(parsePartialFrom);
                        return this;
                    } catch (InvalidProtocolException e) {
                        settingsMessage = (SettingsMessage) e.unfinishedMessage;
                        throw e;
                    }
                } finally {
                    if (settingsMessage != null) {
                        mergeFrom(settingsMessage);
                    }
                }
            default:
                OptionalSettingsMessage optionalSettingsMessage = null;
                try {
                    try {
                        // Reads through the stream constructor directly. getClass only null-checks
                        // the parser.
                        OptionalSettingsMessage.PARSER.getClass();
                        OptionalSettingsMessage optionalSettingsMessage2 = new OptionalSettingsMessage(codedInput, extensionLookup);
                        mergeFrom(optionalSettingsMessage2);
                        return this;
                    } catch (InvalidProtocolException e2) {
                        optionalSettingsMessage = (OptionalSettingsMessage) e2.unfinishedMessage;
                        throw e2;
                    }
                } finally {
                    if (optionalSettingsMessage != null) {
                        mergeFrom(optionalSettingsMessage);
                    }
                }
        }
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(TypeBindingBase typeBindingBase) {
        switch (kind) {
            case 0:
                mergeFrom((SettingsMessage) typeBindingBase);
                break;
            default:
                mergeFrom((OptionalSettingsMessage) typeBindingBase);
                break;
        }
        return this;
    }

    public SettingsMessage buildPlain() {
        SettingsMessage settingsMessage = new SettingsMessage(this);
        int i = this.bitField;
        // Builder bit 1 becomes the message's value-presence bit. The list bit is not copied into
        // the message.
        int i2 = (i & 1) != 1 ? 0 : 1;
        settingsMessage.value = lastValue;
        // Freezes a private list and clears its bit, so a later append makes a copy instead of
        // changing the built message.
        if ((i & 2) == 2) {
            items = Collections.unmodifiableList(items);
            bitField &= -3;
        }
        settingsMessage.items = items;
        settingsMessage.bitField0_ = i2;
        return settingsMessage;
    }

    public OptionalSettingsMessage buildOptional() {
        OptionalSettingsMessage optionalSettingsMessage = new OptionalSettingsMessage(this);
        int i = this.bitField;
        if ((i & 1) == 1) {
            items = Collections.unmodifiableList(items);
            bitField &= -2;
        }
        optionalSettingsMessage.items = items;
        // For this kind, builder bit 2 is the value presence, and it maps to the message's bit 1.
        int i3 = (i & 2) != 2 ? 0 : 1;
        optionalSettingsMessage.lastValue = lastValue;
        optionalSettingsMessage.bitField0_ = i3;
        return optionalSettingsMessage;
    }

    public void mergeFrom(SettingsMessage settingsMessage) {
        // Merging the default instance does nothing at all, not even merging unknown fields.
        if (settingsMessage == SettingsMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((settingsMessage.bitField0_ & 1) == 1) {
            int i = settingsMessage.value;
            bitField |= 1;
            lastValue = i;
        }
        // An empty builder list simply adopts the incoming list without copying, and its bit is
        // cleared. Otherwise the list is copied once into an ArrayList and appended to. For
        // example, builder [a] merged with [b, c] gives a private [a, b, c] with bit 2 set.
        if (!settingsMessage.items.isEmpty()) {
            if (items.isEmpty()) {
                items = settingsMessage.items;
                bitField &= -3;
            } else {
                if ((bitField & 2) != 2) {
                    items = new ArrayList(items);
                    bitField |= 2;
                }
                items.addAll(settingsMessage.items);
            }
        }
        // The source's unknown fields are merged into the builder's own.
        unknownFields = unknownFields.merge(settingsMessage.unknownFields);
    }

    public void mergeFrom(OptionalSettingsMessage optionalSettingsMessage) {
        if (optionalSettingsMessage == OptionalSettingsMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!optionalSettingsMessage.items.isEmpty()) {
            if (items.isEmpty()) {
                items = optionalSettingsMessage.items;
                bitField &= -2;
            } else {
                if ((bitField & 1) != 1) {
                    items = new ArrayList(items);
                    bitField |= 1;
                }
                items.addAll(optionalSettingsMessage.items);
            }
        }
        // Value presence comes from the message's bit 1 and is stored in builder bit 2, the
        // reverse of the kind-0 layout.
        if ((optionalSettingsMessage.bitField0_ & 1) == 1) {
            int i = optionalSettingsMessage.lastValue;
            bitField |= 2;
            lastValue = i;
        }
        unknownFields = unknownFields.merge(optionalSettingsMessage.unknownFields);
    }
}
