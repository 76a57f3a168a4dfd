/*
 * Mutable builder for a ParameterProto message holding two ints, a flag, a Variance and two lists.
 * bitField records which scalar fields have been set (bits 1, 2, 4 and 8) and whether each list is
 * a private mutable copy owned by the builder (bits 16 and 32). mergeMessage folds another message
 * into the builder, buildPartial turns the current contents into a message, and build also rejects
 * an uninitialized result. clone makes a fresh builder and merges in a buildPartial result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MessageBuilder5 extends ExtensionsBuilder {
    public List primaryList;
    public List secondaryList;
    public int bitField;
    public int primaryValue;
    public int secondaryValue;
    public boolean flag;
    public Variance variance;

    public static MessageBuilder5 create() {
        MessageBuilder5 messageBuilder5 = new MessageBuilder5();
        messageBuilder5.variance = Variance.INV;
        // Both lists start as the shared immutable empty list with bits 16 and 32 clear, so the
        // first merge either adopts the other message's list or copies it before adding.
        messageBuilder5.secondaryList = messageBuilder5.primaryList = Collections.emptyList();
        return messageBuilder5;
    }

    @Override
    public final Object clone() {
        MessageBuilder5 copy = create();
        copy.mergeMessage(buildPartial());
        return copy;
    }

    public final ParameterProto buildPartial() {
        ParameterProto result = new ParameterProto(this);
        int bits = this.bitField;
        // from collects the message's presence bits: bits 1, 2, 4 and 8 are copied from bitField,
        // while the list ownership bits 16 and 32 are never passed on.
        int from = 1;
        if ((bits & 1) != 1) {
            from = 0;
        }
        result.primaryValue = this.primaryValue;
        if ((bits & 2) == 2) {
            from |= 2;
        }
        result.secondaryValue = this.secondaryValue;
        if ((bits & 4) == 4) {
            from |= 4;
        }
        result.flag = this.flag;
        if ((bits & 8) == 8) {
            from |= 8;
        }
        result.variance = this.variance;
        // An owned list is wrapped as unmodifiable and its ownership bit cleared before it is
        // shared with the message. A later merge then copies the list instead of adding to the
        // list the built message holds.
        if ((bits & 16) == 16) {
            this.primaryList = Collections.unmodifiableList(this.primaryList);
            this.bitField &= -17;
        }
        result.primaryList = this.primaryList;
        if ((this.bitField & 32) == 32) {
            this.secondaryList =
                    Collections.unmodifiableList(this.secondaryList);
            this.bitField &= -33;
        }
        result.secondaryList = this.secondaryList;
        result.bitField = from;
        return result;
    }

    @Override
    public final ProtoMessage build() {
        ParameterProto result = buildPartial();
        // isInitialized decides: a failing result is discarded and UninitializedException is
        // thrown.
        if (result.isInitialized()) {
            return result;
        }
        throw new UninitializedException();
    }

    @Override
    public final BaseBuilder mergeFrom(CodedInput input, ExtensionLookup registry) throws ProtoParseException {
        ParameterProto partial = null;
        ParameterProto parsed;
        try {
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                parsed = new ParameterProto(input, registry);
            } catch (ProtoParseException e) {
                // On a parse error, whatever was parsed before the failure is still merged into
                // this builder before the exception propagates.
                partial = (ParameterProto) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            if (partial != null) {
                mergeMessage(partial);
            }
            throw th;
        }
        mergeMessage(parsed);
        return this;
    }

    @Override
    public final BaseBuilder mergeFrom(BaseMessage message) {
        mergeMessage((ParameterProto) message);
        return this;
    }

    public final void mergeMessage(ParameterProto other) {
        // Merging the default instance returns at once, without touching extensions or unknown
        // fields.
        if (other == ParameterProto.DEFAULT_INSTANCE) {
            return;
        }
        // Only scalar fields whose presence bit is set in other overwrite this builder's values;
        // unset ones leave the current values alone.
        if ((other.bitField & 1) == 1) {
            int primary = other.primaryValue;
            this.bitField |= 1;
            this.primaryValue = primary;
        }
        if ((other.bitField & 2) == 2) {
            int secondary = other.secondaryValue;
            this.bitField |= 2;
            this.secondaryValue = secondary;
        }
        if ((other.bitField & 4) == 4) {
            boolean otherFlag = other.flag;
            this.bitField |= 4;
            this.flag = otherFlag;
        }
        if ((other.bitField & 8) == 8) {
            Variance otherVariance = other.variance;
            // A present variance must be non-null; a null one throws NullPointerException before
            // bitField changes.
            Objects.requireNonNull(otherVariance);
            this.bitField |= 8;
            this.variance = otherVariance;
        }
        if (!other.primaryList.isEmpty()) {
            // When this list is empty, other's list is adopted without copying and marked as not
            // owned. Otherwise it is copied once into an ArrayList (setting bit 16), and other's
            // items are appended; for example, [a] merged with [b, c] gives [a, b, c].
            if (this.primaryList.isEmpty()) {
                this.primaryList = other.primaryList;
                this.bitField &= -17;
            } else {
                if ((this.bitField & 16) != 16) {
                    this.primaryList = new ArrayList<>(this.primaryList);
                    this.bitField |= 16;
                }
                this.primaryList.addAll(other.primaryList);
            }
        }
        if (!other.secondaryList.isEmpty()) {
            if (this.secondaryList.isEmpty()) {
                this.secondaryList = other.secondaryList;
                this.bitField &= -33;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.secondaryList = new ArrayList<>(this.secondaryList);
                    this.bitField |= 32;
                }
                this.secondaryList.addAll(other.secondaryList);
            }
        }
        mergeExtensions(other);
        // Unknown fields accumulate by concatenation, so repeated merges keep all of them in merge
        // order.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
