/*
 * Protocol-buffer style builder for RepeatedValueMessage, holding one optional int and one
 * repeated list. bitField tracks two things: bit 0 marks that value is set, and bit 1 marks that
 * list is a mutable copy this builder owns. mergeFrom shares another message's list until the
 * builder has to append to it. buildPartial freezes any owned list, so built messages and the
 * builder can share it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder4 extends ExtensionsBuilder {
  public int bitField;
  public int value;
  public java.util.List list = Collections.emptyList();

  @Override
  public final Object clone() {
    MessageBuilder4 builder = new MessageBuilder4();
    // The copy starts empty and merges a snapshot from buildPartial, which also freezes this
    // builder's list. Both builders then share one unmodifiable list until one of them copies it
    // on write.
    builder.list = Collections.emptyList();
    builder.mergeFrom(buildPartial());
    return builder;
  }

  @Override
  public final TypeToken2 build() {
    RepeatedValueMessage result = buildPartial();
    // A message missing a required field raises HttpException2 here; buildPartial itself never
    // checks.
    if (!result.isInitialized()) {
      throw new HttpException2();
    }
    return result;
  }

  @Override
  public final BuilderBase mergeFromInput(CodedInput input, ExtensionLookup extensionRegistry)
      throws MalformedMessageException {
    RepeatedValueMessage parsedMessage = null;
    try {
      // getClass on PARSER acts only as a null check before parsing.
      RepeatedValueMessage.PARSER.getClass();
      parsedMessage = new RepeatedValueMessage(input, extensionRegistry);
    } catch (MalformedMessageException e) {
      // On a parse failure, the partly read message is still merged by the finally block before
      // the exception propagates. A null unfinished message is skipped.
      parsedMessage = (RepeatedValueMessage) e.unfinishedMessage;
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  @Override
  public final BuilderBase mergeFromMessage(MessageBase other) {
    mergeFrom((RepeatedValueMessage) other);
    return this;
  }

  public final void mergeFrom(RepeatedValueMessage other) {
    // Merging the shared default instance changes nothing.
    if (other == RepeatedValueMessage.DEFAULT_INSTANCE) {
      return;
    }
    if ((other.bitField & 1) == 1) {
      this.bitField |= 0x00000001;
      value = other.value;
    }
    if (!other.items.isEmpty()) {
      // An empty builder list simply adopts the other message's list and clears bit 1, marking it
      // as not owned and therefore not to be changed in place.
      if (list.isEmpty()) {
        list = other.items;
        bitField = (bitField & ~0x00000002);
      } else {
        // Copy on first write: a list that is not already an owned copy is copied into an
        // ArrayList before addAll, so a list adopted from a message is never altered.
        if ((bitField & 0x00000002) != 0x00000002) {
          list = new ArrayList(list);
          bitField |= 0x00000002;
        }
        list.addAll(other.items);
      }

    }

    mergeExtensions(other);
    unknownFields = unknownFields.concat(other.unknownFields);
  }

  public final RepeatedValueMessage buildPartial() {
    RepeatedValueMessage result = new RepeatedValueMessage(this);
    int fromBits = bitField;
    // Only bit 0 carries over to the message, because bit 1 is builder bookkeeping. value itself
    // is copied even when unset.
    int toBits = (fromBits & 0x00000001) == 0x00000001 ? 1 : 0;
    result.value = value;
    // An owned mutable list is wrapped as unmodifiable and ownership is dropped, so a later merge
    // copies it again instead of changing the built message.
    if ((fromBits & 0x00000002) == 0x00000002) {
      list = Collections.unmodifiableList(list);
      bitField = bitField & ~0x00000002;
    }
    result.items = list;
    result.bitField = toBits;
    return result;
  }
}
