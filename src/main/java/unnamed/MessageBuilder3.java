/*
 * Builds lite messages with copy-on-write. The constructor takes an immutable default instance and
 * starts from a mutable copy of it. buildPartial freezes the current message in place and returns
 * it. ensureMutableInstance must run before further edits, because it swaps in a fresh mutable
 * copy once the message has been frozen.
 */
package unnamed;

public abstract class MessageBuilder3 implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage message;

    public MessageBuilder3(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default instance is rejected through TaskDispatcher.throwIllegalArgument, and
        // the throw null ensures the constructor never completes.
        if (!defaultInstance.isMutable()) {
            this.message = defaultInstance.newMutableInstance();
        } else {
            TaskDispatcher.throwIllegalArgument("Default instance must be immutable.");
            throw null;
        }
    }

    public final LiteMessage build() {
        LiteMessage result = buildPartial();
        // The message is frozen before the check, so even when MissingFieldsException is thrown,
        // this builder's message is already immutable.
        if (LiteMessage.isInitialized(result, true)) {
            return result;
        }
        throw new MissingFieldsException();
    }

    public final LiteMessage buildPartial() {
        if (!this.message.isMutable()) {
            return this.message;
        }
        LiteMessage buildPartial = this.message;
        SchemaRegistry registry = SchemaRegistry.defaultInstance;
        // The schema freezes the fields first, then the message itself is marked immutable. A
        // second call sees the frozen message and returns it without work.
        registry.getSchema(buildPartial.getClass()).makeImmutable(buildPartial);
        buildPartial.makeImmutable();
        return this.message;
    }

    // Copies the current message into a fresh mutable instance when it has already been built.
    public final void ensureMutableInstance() {
        if (!this.message.isMutable()) {
            LiteMessage newInstance = this.defaultInstance.newMutableInstance();
            LiteMessage source = this.message;
            SchemaRegistry registry = SchemaRegistry.defaultInstance;
            registry.getSchema(newInstance.getClass()).mergeFrom(newInstance, source);
            this.message = newInstance;
        }
    }

    @Override
    public final Object clone() {
        LiteMessage defaultInstance = this.defaultInstance;
        // The new builder shares this builder's frozen message. Whichever builder is edited next
        // copies it through ensureMutableInstance, so neither builder can change the other.
        MessageBuilder3 builder = (MessageBuilder3) defaultInstance.dynamicMethod(MessageMethod.NEW_BUILDER);
        builder.message = buildPartial();
        return builder;
    }

}
