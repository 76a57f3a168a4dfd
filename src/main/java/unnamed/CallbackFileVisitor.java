/*
 * Adapts a java.nio.file tree walk to four optional Function2 callbacks, one for each
 * SimpleFileVisitor hook. Each hook casts its Object argument to Path and calls the matching
 * callback if one is set, returning that callback's FileVisitResult. A missing callback, or one
 * that returns null, falls back to the SimpleFileVisitor default for that hook.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

import kotlin.jvm.functions.Function2;

/**
 * Extends the raw SimpleFileVisitor, so every hook receives Object and casts it to Path; any other
 * argument type throws ClassCastException.
 */
public final class CallbackFileVisitor extends SimpleFileVisitor {
    /**
     * Any of the four callbacks may be null. A callback must return a FileVisitResult or null, or
     * the cast in its hook throws ClassCastException.
     */
    public final Function2 onPostVisitDirectory;
    public final Function2 onPreVisitDirectory;
    public final Function2 onVisitFile;
    public final Function2 onVisitFileFailed;

    public CallbackFileVisitor(Function2 onPreVisitDirectory, Function2 onVisitFile, Function2 onVisitFileFailed, Function2 onPostVisitDirectory) {
        this.onPreVisitDirectory = onPreVisitDirectory;
        this.onVisitFile = onVisitFile;
        this.onVisitFileFailed = onVisitFileFailed;
        this.onPostVisitDirectory = onPostVisitDirectory;
    }

    /**
     * A callback that returns SKIP_SUBTREE here stops the walk from entering this directory; the
     * fallback returns CONTINUE.
     */
    @Override
    public final FileVisitResult preVisitDirectory(Object dir, BasicFileAttributes basicFileAttributes) throws IOException {
        Path path = (Path) dir;
        Function2 callback = this.onPreVisitDirectory;
        if (callback != null) {
            FileVisitResult result = (FileVisitResult) callback.invoke(path, basicFileAttributes);
            if (result != null) {
                return result;
            }
        }
        FileVisitResult fileVisitResult = super.preVisitDirectory(path, basicFileAttributes);
        return fileVisitResult;
    }

    @Override
    public final FileVisitResult visitFile(Object file, BasicFileAttributes basicFileAttributes) throws IOException {
        Path path = (Path) file;
        Function2 callback = this.onVisitFile;
        if (callback != null) {
            FileVisitResult result = (FileVisitResult) callback.invoke(path, basicFileAttributes);
            if (result != null) {
                return result;
            }
        }
        FileVisitResult fileVisitResult = super.visitFile(path, basicFileAttributes);
        return fileVisitResult;
    }

    /**
     * With no callback, or one that returns null, the SimpleFileVisitor default rethrows the given
     * IOException, which ends the walk with that error.
     */
    @Override
    public final FileVisitResult visitFileFailed(Object file, IOException iOException) throws IOException {
        Path path = (Path) file;
        Function2 callback = this.onVisitFileFailed;
        if (callback != null) {
            FileVisitResult result = (FileVisitResult) callback.invoke(path, iOException);
            if (result != null) {
                return result;
            }
        }
        FileVisitResult fileVisitResult = super.visitFileFailed(path, iOException);
        return fileVisitResult;
    }

    /**
     * The exception is null when the directory's entries were visited without error; in that case
     * the default returns CONTINUE, and otherwise it rethrows the exception.
     */
    @Override
    public final FileVisitResult postVisitDirectory(Object dir, IOException iOException) throws IOException {
        Path path = (Path) dir;
        Function2 callback = this.onPostVisitDirectory;
        if (callback != null) {
            FileVisitResult result = (FileVisitResult) callback.invoke(path, iOException);
            if (result != null) {
                return result;
            }
        }
        FileVisitResult fileVisitResult = super.postVisitDirectory(path, iOException);
        return fileVisitResult;
    }
}
