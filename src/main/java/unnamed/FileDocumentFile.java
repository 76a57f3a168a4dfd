/*
 * Presents a java.io.File as a DocumentFile tree node. The name comes from the file, and children
 * are wrapped on demand with this node as their parent.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;

public final class FileDocumentFile extends DocumentFile {
    public final File file;

    public FileDocumentFile(FileDocumentFile parent, File file) {
        super(parent);
        this.file = file;
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public DocumentFile[] listFiles() {

        final ArrayList<DocumentFile> results = new ArrayList<DocumentFile>();
        final File[] files = file.listFiles();
        // File.listFiles returns null for a non-directory or on an I/O error, which yields an
        // empty array here.
        if (files != null) {
            for (File file : files) {
                results.add(new FileDocumentFile(this, file));
            }
        }
        return results.toArray(new DocumentFile[results.size()]);
    }
}
