/*
 * Builds a protobuf-lite style MessageImpl with three repeated lists, a SubMessage and an
 * UnknownFieldSet. In bitField, bits 1, 2 and 4 mark lists the builder owns as mutable copies, and
 * bits 8 and 16 mark subMessage and unknownFields as set. mergeFrom appends lists, copying a
 * shared list before its first write, and merges the singular messages field by field when both
 * sides are set. buildPartial wraps owned lists as unmodifiable views, clears their bits and hands
 * the same list objects to the result. build also rejects a result that is not initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends ExtensionsBuilder {

   public int bitField;
   public List primaryList;
   public List secondaryList;
   public List tertiaryList;

   public SubMessage subMessage;

   public UnknownFieldSet unknownFields;

   public static MessageBuilder create() {
      MessageBuilder builder = new MessageBuilder();
      // All three lists start as the shared immutable empty list with their ownership bits clear,
      // so nothing writes into it before a private copy is made.
      List empty = Collections.EMPTY_LIST;
      builder.primaryList = empty;
      builder.secondaryList = empty;
      builder.tertiaryList = empty;
      builder.subMessage = SubMessage.DEFAULT_INSTANCE;
      builder.unknownFields = UnknownFieldSet.DEFAULT_INSTANCE;
      return builder;
   }

   @Override
   public final Object clone() {
      MessageBuilder copy = create();
      // Copies by building a partial message and merging it into a fresh builder; since
      // buildPartial clears the ownership bits, this builder makes its own copy before its next
      // list write.
      copy.mergeFrom(this.buildPartial());
      return copy;
   }

   @Override
   public final ProtoMessage build() {
      MessageImpl result = this.buildPartial();
      if (!result.isInitialized()) {
         // buildPartial skips this check, so only build refuses to return an uninitialized
         // message.
         throw new HttpException2();
      } else {
         return result;
      }
   }

   @Override
   public final BuilderBase mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      MessageImpl unfinishedMessage = null;
      MessageImpl parsedMessage;
      try {
         try {
            parsedMessage = new MessageImpl(input, registry);
         } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is taken from the exception; for any other Throwable
            // unfinishedMessage stays null and nothing is merged before the rethrow.
            unfinishedMessage = (MessageImpl)e.unfinishedMessage;
            throw e;
         }
      } catch (Throwable t) {
         // keep whatever was parsed before the failure
         if (unfinishedMessage != null) {
            this.mergeFrom(unfinishedMessage);
         }
         throw t;
      }

      this.mergeFrom(parsedMessage);
      return this;
   }

   @Override
   public final BuilderBase mergeFrom(TypeBindingBase other) {
      this.mergeFrom((MessageImpl)other);
      return this;
   }

   public final MessageImpl buildPartial() {
      MessageImpl result = new MessageImpl(this);
      int from_bitField = this.bitField;
      int to_bitField = 0;
      // The owned list is frozen and its bit cleared because the built message now holds it, so a
      // later merge makes a new copy instead of changing the message's list.
      if ((from_bitField & 1) == 1) {
         this.primaryList = Collections.unmodifiableList(this.primaryList);
         this.bitField &= -2;
      }

      result.primaryList = this.primaryList;
      if ((this.bitField & 2) == 2) {
         this.secondaryList = Collections.unmodifiableList(this.secondaryList);
         this.bitField &= -3;
      }

      result.secondaryList = this.secondaryList;
      if ((this.bitField & 4) == 4) {
         this.tertiaryList = Collections.unmodifiableList(this.tertiaryList);
         this.bitField &= -5;
      }

      result.tertiaryList = this.tertiaryList;
      // Builder bits 8 and 16 become message bits 1 and 2. Example: a bitField of 24 gives
      // result.bits 3.
      if ((from_bitField & 8) == 8) {
         to_bitField = 1;
      }

      result.subMessage = this.subMessage;
      if ((from_bitField & 16) == 16) {
         to_bitField |= 2;
      }

      result.unknownFields = this.unknownFields;
      result.bits = to_bitField;
      return result;
   }

   public final void mergeFrom(MessageImpl other) {
      // Merging the default instance changes nothing, not even extensions or extra fields.
      if (other == MessageImpl.DEFAULT_INSTANCE) {
         return;
      }

      if (!other.primaryList.isEmpty()) {
         // An empty list simply adopts the other list without copying and clears its bit. Example:
         // empty merged with [a] shares that list; merging [b] next copies it into a new ArrayList
         // [a, b] and sets bit 1.
         if (this.primaryList.isEmpty()) {
            this.primaryList = other.primaryList;
            this.bitField &= -2;
         } else {
            if ((this.bitField & 1) != 1) {
               this.primaryList = new ArrayList(this.primaryList);
               this.bitField |= 1;
            }

            this.primaryList.addAll(other.primaryList);
         }
      }

      if (!other.secondaryList.isEmpty()) {
         if (this.secondaryList.isEmpty()) {
            this.secondaryList = other.secondaryList;
            this.bitField &= -3;
         } else {
            if ((this.bitField & 2) != 2) {
               this.secondaryList = new ArrayList(this.secondaryList);
               this.bitField |= 2;
            }

            this.secondaryList.addAll(other.secondaryList);
         }
      }

      if (!other.tertiaryList.isEmpty()) {
         if (this.tertiaryList.isEmpty()) {
            this.tertiaryList = other.tertiaryList;
            this.bitField &= -5;
         } else {
            if ((this.bitField & 4) != 4) {
               this.tertiaryList = new ArrayList(this.tertiaryList);
               this.bitField |= 4;
            }

            this.tertiaryList.addAll(other.tertiaryList);
         }
      }

      SubMessage value;
      // Only a sub-message that the other side marks as set is merged in.
      if ((other.bits & 1) == 1) {
         value = other.subMessage;
         SubMessage value_1;
         // A field-wise merge happens only when this builder already holds a non-default
         // sub-message; otherwise the other value replaces it as a whole.
         if ((this.bitField & 8) == 8 && (value_1 = this.subMessage) != SubMessage.DEFAULT_INSTANCE) {
            SubMessageBuilder subBuilder = SubMessage.newBuilder(value_1);
            subBuilder.mergeFrom(value);
            this.subMessage = subBuilder.build();
         } else {
            this.subMessage = value;
         }

         this.bitField |= 8;
      }

      UnknownFieldSet otherFields;
      if ((other.bits & 2) == 2) {
         otherFields = other.unknownFields;
         UnknownFieldSet currentFields;
         if ((this.bitField & 16) == 16 && (currentFields = this.unknownFields) != UnknownFieldSet.DEFAULT_INSTANCE) {
            // The current fields and then the other's fields are merged into a fresh builder, in
            // that order, and the result replaces unknownFields.
            UnknownFieldSetBuilder fieldsBuilder = new UnknownFieldSetBuilder(2);
            fieldsBuilder.items = Collections.EMPTY_LIST;
            fieldsBuilder.mergeFrom(currentFields);
            fieldsBuilder.mergeFrom(otherFields);
            this.unknownFields = fieldsBuilder.build();
         } else {
            this.unknownFields = otherFields;
         }

         this.bitField |= 16;
      }

      // Extensions and the other message's extra fields are merged last; mergeFrom returns the
      // builder to keep, so its result is assigned back to unknownFieldsBuilder.
      this.mergeExtensions(other);
      this.unknownFieldsBuilder = this.unknownFieldsBuilder.mergeFrom(other.extra);
   }

}
