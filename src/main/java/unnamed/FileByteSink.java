/*
 * Implements a Guava ByteSink in one of two modes chosen by the constructor. Kind 1 writes to a
 * file, and kind 0 encodes bytes as text through a BaseEncoding into a CharSink. The two shared
 * Object fields hold either the file and its write modes or the encoding and the char sink, and
 * every method casts them according to kind.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.BaseEncoding;
import com.google.common.io.ByteSink;
import com.google.common.io.CharSink;
import com.google.common.io.FileWriteMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileByteSink extends ByteSink {
    public final int kind;
    public final Object encodingOrModes;
    public final Object fileOrSink;

    public FileByteSink(File file, FileWriteMode[] fileWriteModeArr) {
        this.kind = 1;
        this.fileOrSink = Preconditions.checkNotNull(file);
        this.encodingOrModes = ImmutableSet.copyOf(fileWriteModeArr);
    }

    @Override // com.google.common.io.ByteSink
    public final OutputStream openStream() throws IOException {
        // For a file, each call opens a new FileOutputStream, which appends only if APPEND was
        // among the modes and truncates the file otherwise.
        return this.kind != 0 ? new FileOutputStream((File) this.fileOrSink, ((ImmutableSet) this.encodingOrModes).contains(FileWriteMode.APPEND)) : ((BaseEncoding) this.encodingOrModes).encodingStream(((CharSink) this.fileOrSink).openStream());
    }

    @Override
    public String toString() {
        return this.kind != 1 ? super.toString() : "Files.asByteSink(" + ((File) this.fileOrSink) + ", " + ((ImmutableSet) this.encodingOrModes) + ")";
    }

    public FileByteSink(BaseEncoding baseEncoding, CharSink charSink) {
        this.kind = 0;
        this.encodingOrModes = baseEncoding;
        this.fileOrSink = charSink;
    }
}
