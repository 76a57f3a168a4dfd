/*
 * Base for steps bound to a fixed root file: subclasses implement step to produce a File, and
 * getRoot reads the root.
 */
package unnamed;

import java.io.File;

public abstract class FileStep {
    private final File root;

    public FileStep(File file) {
        this.root = file;
    }

    public final File getRoot() {
        return this.root;
    }

    public abstract File step();
}
