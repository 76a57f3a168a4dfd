/*
 * Mutable builder that collects the fields of a Proto message and produces it through buildPartial
 * or build. bitField0_ mixes two kinds of flags: presence bits for scalar and nested fields, and
 * ownership bits saying a list field has been copied into a private ArrayList that may be appended
 * to. mergeFrom copies the incoming set scalars, merges nested messages and concatenates lists,
 * copying a list only the first time it must grow. buildPartial freezes owned lists, hands them to
 * the message and clears the ownership bits, so a later merge copies again instead of changing a
 * list the built message shares.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBuilder3 extends ExtensionsBuilder {
    /**
     * Despite its name, this holds the value of the message's field10; its presence is bit 16 of
     * bitField0_.
     */
    public int bitField1_;
    public List list1_;
    public ConfigBlock block1_;
    public int field11_;
    public List list2_;
    public List list3_;
    public List list5_;
    public ConfigSection section1_;
    public int field12_;
    public int field13_;
    public List list6_;
    public List list7_;
    public List list8_;
    public List list9_;
    public List list10_;
    public List list11_;
    public List list12_;
    public List list13_;
    /**
     * Builder flags: 1, 2, 4, 8 and 16 mark field6_ to field9_ and field10 as set; 64, 128, 2048,
     * 4096 and 8192 mark block1_, field11_, section1_, field12_ and field13_; 32, 256, 512, 1024
     * and 16384 up to 2097152 mark list1_, list2_, list3_, list5_ and list6_ to list13_ as
     * privately owned and mutable.
     */
    public int bitField0_;
    public int field6_;
    public int field7_;
    public int field8_;
    public ConfigBlock field9_;

    /**
     * Merges a Proto into this builder: its set scalars overwrite, its nested messages merge into
     * ours, and its lists are appended after our existing items.
     */
    public final void mergeFrom(Proto proto) {
        ConfigSection configSection;
        ConfigBlock configBlock;
        ConfigBlock configBlock2;
        // Merging the shared default instance changes nothing, so it returns before touching any
        // flag.
        if (proto == Proto.DEFAULT_INSTANCE) {
            return;
        }
        // Message bits 1 to 16 line up with builder bits 1 to 16; higher message bits are remapped
        // below because the builder's bits are interleaved with list ownership flags.
        int i = proto.bitField;
        if ((i & 1) == 1) {
            int i2 = proto.field6;
            this.bitField0_ |= 1;
            this.field6_ = i2;
        }
        if ((i & 2) == 2) {
            int i3 = proto.field7;
            this.bitField0_ |= 2;
            this.field7_ = i3;
        }
        if ((i & 4) == 4) {
            int i4 = proto.field8;
            this.bitField0_ |= 4;
            this.field8_ = i4;
        }
        if ((i & 8) == 8) {
            ConfigBlock configBlock3 = proto.field9;
            // A nested field that is unset or still the default instance is replaced outright;
            // otherwise the existing block and the incoming one are merged into a newly built
            // block.
            if ((this.bitField0_ & 8) != 8 || (configBlock2 = this.field9_) == ConfigBlock.DEFAULT_INSTANCE) {
                this.field9_ = configBlock3;
            } else {
                ConfigBlockBuilder configBlockBuilderNewBuilder = ConfigBlock.newBuilder(configBlock2);
                configBlockBuilderNewBuilder.mergeFrom(configBlock3);
                this.field9_ = configBlockBuilderNewBuilder.build();
            }
            this.bitField0_ |= 8;
        }
        if ((proto.bitField & 16) == 16) {
            int i5 = proto.field10;
            this.bitField0_ |= 16;
            this.bitField1_ = i5;
        }
        if (!proto.list1.isEmpty()) {
            // When our list is empty, adopt the incoming list itself and clear the ownership bit
            // (-33 is ~32), so it is never appended to in place; otherwise copy ours into an
            // ArrayList once, set bit 32 and append. Every later list block follows this pattern
            // with its own bit.
            if (this.list1_.isEmpty()) {
                this.list1_ = proto.list1;
                this.bitField0_ &= -33;
            } else {
                if ((this.bitField0_ & 32) != 32) {
                    this.list1_ = new ArrayList(this.list1_);
                    this.bitField0_ |= 32;
                }
                this.list1_.addAll(proto.list1);
            }
        }
        // Message bit 32 (block1) maps to builder bit 64 because builder bit 32 is taken by list1_
        // ownership.
        if ((proto.bitField & 32) == 32) {
            ConfigBlock configBlock4 = proto.block1;
            if ((this.bitField0_ & 64) != 64 || (configBlock = this.block1_) == ConfigBlock.DEFAULT_INSTANCE) {
                this.block1_ = configBlock4;
            } else {
                ConfigBlockBuilder configBlockBuilderNewBuilder2 = ConfigBlock.newBuilder(configBlock);
                configBlockBuilderNewBuilder2.mergeFrom(configBlock4);
                this.block1_ = configBlockBuilderNewBuilder2.build();
            }
            this.bitField0_ |= 64;
        }
        // Message bit 64 becomes builder bit 128 for field11_.
        if ((proto.bitField & 64) == 64) {
            int i6 = proto.field11;
            this.bitField0_ |= 128;
            this.field11_ = i6;
        }
        if (!proto.list2.isEmpty()) {
            if (this.list2_.isEmpty()) {
                this.list2_ = proto.list2;
                this.bitField0_ &= -257;
            } else {
                if ((this.bitField0_ & 256) != 256) {
                    this.list2_ = new ArrayList(this.list2_);
                    this.bitField0_ |= 256;
                }
                this.list2_.addAll(proto.list2);
            }
        }
        if (!proto.list3.isEmpty()) {
            if (this.list3_.isEmpty()) {
                this.list3_ = proto.list3;
                this.bitField0_ &= -513;
            } else {
                if ((this.bitField0_ & 512) != 512) {
                    this.list3_ = new ArrayList(this.list3_);
                    this.bitField0_ |= 512;
                }
                this.list3_.addAll(proto.list3);
            }
        }
        if (!proto.list5.isEmpty()) {
            if (this.list5_.isEmpty()) {
                this.list5_ = proto.list5;
                this.bitField0_ &= -1025;
            } else {
                if ((this.bitField0_ & 1024) != 1024) {
                    this.list5_ = new ArrayList(this.list5_);
                    this.bitField0_ |= 1024;
                }
                this.list5_.addAll(proto.list5);
            }
        }
        if ((proto.bitField & 128) == 128) {
            ConfigSection configSection2 = proto.section1;
            // Same replace-or-merge rule as the blocks, but the section is rebuilt with a fresh
            // section builder that is fed the existing section first, then the incoming one, and
            // finished with buildPartial.
            if ((this.bitField0_ & 2048) != 2048 || (configSection = this.section1_) == ConfigSection.DEFAULT_INSTANCE) {
                this.section1_ = configSection2;
            } else {
                ConfigSectionBuilder configSectionBuilderNewInstance = ConfigSectionBuilder.newInstance();
                configSectionBuilderNewInstance.mergeFrom(configSection);
                configSectionBuilderNewInstance.mergeFrom(configSection2);
                this.section1_ = configSectionBuilderNewInstance.buildPartial();
            }
            this.bitField0_ |= 2048;
        }
        // The message flags are re-read here; message bits 256 and 512 map to builder bits 4096
        // and 8192.
        int i7 = proto.bitField;
        if ((i7 & 256) == 256) {
            int i8 = proto.field12;
            this.bitField0_ |= 4096;
            this.field12_ = i8;
        }
        if ((i7 & 512) == 512) {
            int i9 = proto.field13;
            this.bitField0_ |= 8192;
            this.field13_ = i9;
        }
        if (!proto.list6.isEmpty()) {
            if (this.list6_.isEmpty()) {
                this.list6_ = proto.list6;
                this.bitField0_ &= -16385;
            } else {
                if ((this.bitField0_ & 16384) != 16384) {
                    this.list6_ = new ArrayList(this.list6_);
                    this.bitField0_ |= 16384;
                }
                this.list6_.addAll(proto.list6);
            }
        }
        if (!proto.list7.isEmpty()) {
            if (this.list7_.isEmpty()) {
                this.list7_ = proto.list7;
                this.bitField0_ &= -32769;
            } else {
                if ((this.bitField0_ & 32768) != 32768) {
                    this.list7_ = new ArrayList(this.list7_);
                    this.bitField0_ |= 32768;
                }
                this.list7_.addAll(proto.list7);
            }
        }
        if (!proto.list8.isEmpty()) {
            if (this.list8_.isEmpty()) {
                this.list8_ = proto.list8;
                this.bitField0_ &= -65537;
            } else {
                if ((this.bitField0_ & 65536) != 65536) {
                    this.list8_ = new ArrayList(this.list8_);
                    this.bitField0_ |= 65536;
                }
                this.list8_.addAll(proto.list8);
            }
        }
        if (!proto.list9.isEmpty()) {
            if (this.list9_.isEmpty()) {
                this.list9_ = proto.list9;
                this.bitField0_ &= -131073;
            } else {
                if ((this.bitField0_ & 131072) != 131072) {
                    this.list9_ = new ArrayList(this.list9_);
                    this.bitField0_ |= 131072;
                }
                this.list9_.addAll(proto.list9);
            }
        }
        if (!proto.list10.isEmpty()) {
            if (this.list10_.isEmpty()) {
                this.list10_ = proto.list10;
                this.bitField0_ &= -262145;
            } else {
                if ((this.bitField0_ & 262144) != 262144) {
                    this.list10_ = new ArrayList(this.list10_);
                    this.bitField0_ |= 262144;
                }
                this.list10_.addAll(proto.list10);
            }
        }
        if (!proto.list11.isEmpty()) {
            if (this.list11_.isEmpty()) {
                this.list11_ = proto.list11;
                this.bitField0_ &= -524289;
            } else {
                if ((this.bitField0_ & 524288) != 524288) {
                    this.list11_ = new ArrayList(this.list11_);
                    this.bitField0_ |= 524288;
                }
                this.list11_.addAll(proto.list11);
            }
        }
        if (!proto.list12.isEmpty()) {
            if (this.list12_.isEmpty()) {
                this.list12_ = proto.list12;
                this.bitField0_ &= -1048577;
            } else {
                if ((this.bitField0_ & 1048576) != 1048576) {
                    this.list12_ = new ArrayList(this.list12_);
                    this.bitField0_ |= 1048576;
                }
                this.list12_.addAll(proto.list12);
            }
        }
        if (!proto.list13.isEmpty()) {
            if (this.list13_.isEmpty()) {
                this.list13_ = proto.list13;
                this.bitField0_ &= -2097153;
            } else {
                if ((this.bitField0_ & 2097152) != 2097152) {
                    this.list13_ = new ArrayList(this.list13_);
                    this.bitField0_ |= 2097152;
                }
                this.list13_.addAll(proto.list13);
            }
        }
        // Extensions and unknown fields are merged last; the incoming unknown bytes are appended
        // after the ones already held.
        mergeExtensions(proto);
        this.unknownFields = this.unknownFields.concat(proto.unknownFields);
    }

    /**
     * Each list starts as the shared immutable empty list with its ownership bit clear, and nested
     * fields start as their default instances; field6_ and field7_ get non-zero starting values
     * that buildPartial copies even if their presence bits stay unset.
     */
    public static ConfigBuilder3 newInstance() {
        ConfigBuilder3 configBuilder3 = new ConfigBuilder3();
        configBuilder3.field6_ = 518;
        configBuilder3.field7_ = 2054;
        ConfigBlock defaultBlock = configBuilder3.field9_ = ConfigBlock.DEFAULT_INSTANCE;
        List list = Collections.EMPTY_LIST;
        configBuilder3.list1_ = list;
        configBuilder3.block1_ = defaultBlock;
        configBuilder3.list2_ = list;
        configBuilder3.list3_ = list;
        configBuilder3.list5_ = list;
        configBuilder3.section1_ = ConfigSection.DEFAULT_INSTANCE;
        configBuilder3.list6_ = list;
        configBuilder3.list7_ = list;
        configBuilder3.list8_ = list;
        configBuilder3.list9_ = list;
        configBuilder3.list10_ = list;
        configBuilder3.list11_ = list;
        configBuilder3.list12_ = list;
        configBuilder3.list13_ = list;
        return configBuilder3;
    }

    @Override
    public final Object clone() {
        // Copies by building a partial message and merging it into a fresh builder; this also
        // freezes this builder's owned lists, so its next append copies them again.
        ConfigBuilder3 configBuilder3NewInstance = newInstance();
        configBuilder3NewInstance.mergeFrom(buildPartial());
        return configBuilder3NewInstance;
    }

    /**
     * Accepts any message type but casts it to Proto, so a message of another type fails with
     * ClassCastException.
     */
    @Override
    public final MessageLiteBuilder mergeFrom(TypeBindingBase message) {
        mergeFrom((Proto) message);
        return this;
    }

    @Override
    public final TypeToken2 build() {
        Proto proto = buildPartial();
        // A message whose isActive check fails is not returned; HttpException2 is thrown instead.
        if (proto.isActive()) {
            return proto;
        }
        throw new HttpException2();
    }

    /**
     * Assembles a Proto: every scalar and nested field is copied whether or not it was set, while
     * i2 collects only the message presence bits. Example: builder bits 1, 64 and 2048 give
     * message bits 1, 32 and 128. It also mutates the builder, freezing owned lists and clearing
     * their ownership bits.
     */
    public final Proto buildPartial() {
        Proto proto = new Proto(this);
        // i is a snapshot of the flags taken before any ownership bit is cleared.
        int i = this.bitField0_;
        int i2 = (i & 1) != 1 ? 0 : 1;
        proto.field6 = this.field6_;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        proto.field7 = this.field7_;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        proto.field8 = this.field8_;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        proto.field9 = this.field9_;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        proto.field10 = this.bitField1_;
        if ((i & 32) == 32) {
            // Wrap the owned list as unmodifiable and give up ownership; the message and builder
            // then share it, and a later mergeFrom copies it before appending. The other list
            // blocks do the same.
            this.list1_ = Collections.unmodifiableList(this.list1_);
            this.bitField0_ &= -33;
        }
        proto.list1 = this.list1_;
        if ((i & 64) == 64) {
            i2 |= 32;
        }
        proto.block1 = this.block1_;
        if ((i & 128) == 128) {
            i2 |= 64;
        }
        proto.field11 = this.field11_;
        if ((this.bitField0_ & 256) == 256) {
            this.list2_ = Collections.unmodifiableList(this.list2_);
            this.bitField0_ &= -257;
        }
        proto.list2 = this.list2_;
        if ((this.bitField0_ & 512) == 512) {
            this.list3_ = Collections.unmodifiableList(this.list3_);
            this.bitField0_ &= -513;
        }
        proto.list3 = this.list3_;
        if ((this.bitField0_ & 1024) == 1024) {
            this.list5_ = Collections.unmodifiableList(this.list5_);
            this.bitField0_ &= -1025;
        }
        proto.list5 = this.list5_;
        if ((i & 2048) == 2048) {
            i2 |= 128;
        }
        proto.section1 = this.section1_;
        if ((i & 4096) == 4096) {
            i2 |= 256;
        }
        proto.field12 = this.field12_;
        if ((8192 & i) == 8192) {
            i2 |= 512;
        }
        proto.field13 = this.field13_;
        if ((this.bitField0_ & 16384) == 16384) {
            this.list6_ = Collections.unmodifiableList(this.list6_);
            this.bitField0_ &= -16385;
        }
        proto.list6 = this.list6_;
        if ((this.bitField0_ & 32768) == 32768) {
            this.list7_ = Collections.unmodifiableList(this.list7_);
            this.bitField0_ &= -32769;
        }
        proto.list7 = this.list7_;
        if ((this.bitField0_ & 65536) == 65536) {
            this.list8_ = Collections.unmodifiableList(this.list8_);
            this.bitField0_ &= -65537;
        }
        proto.list8 = this.list8_;
        if ((this.bitField0_ & 131072) == 131072) {
            this.list9_ = Collections.unmodifiableList(this.list9_);
            this.bitField0_ &= -131073;
        }
        proto.list9 = this.list9_;
        if ((this.bitField0_ & 262144) == 262144) {
            this.list10_ = Collections.unmodifiableList(this.list10_);
            this.bitField0_ &= -262145;
        }
        proto.list10 = this.list10_;
        if ((this.bitField0_ & 524288) == 524288) {
            this.list11_ = Collections.unmodifiableList(this.list11_);
            this.bitField0_ &= -524289;
        }
        proto.list11 = this.list11_;
        if ((this.bitField0_ & 1048576) == 1048576) {
            this.list12_ = Collections.unmodifiableList(this.list12_);
            this.bitField0_ &= -1048577;
        }
        proto.list12 = this.list12_;
        if ((this.bitField0_ & 2097152) == 2097152) {
            this.list13_ = Collections.unmodifiableList(this.list13_);
            this.bitField0_ &= -2097153;
        }
        proto.list13 = this.list13_;
        // Only presence bits reach the message; ownership bits never do.
        proto.bitField = i2;
        return proto;
    }

    /**
     * Parses a Proto from the stream and merges it in; on a ParseException the partly parsed
     * message, if the exception carries one, is merged before the exception propagates, while any
     * other failure propagates with nothing merged.
     */
    @Override
    public final MessageLiteBuilder mergeFrom(InputReader codedInputStream, ExtensionRegistry extensionRegistry) throws ParseException {
        Proto unfinished = null;
        Proto proto;
        try {
            try {
                Proto.PARSER.getClass();
                proto = new Proto(codedInputStream, extensionRegistry);
            } catch (ParseException e) {
                unfinished = (Proto) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // keep whatever was parsed before the failure
            if (unfinished != null) {
                mergeFrom(unfinished);
            }
            throw th;
        }
        // Only a fully parsed message reaches this merge.
        mergeFrom(proto);
        return this;
    }
}
