/*
 * Wraps another file system and, before opening a sink for writing, creates the file's parent
 * directories when the file has a parent. Everything else is forwarded to the wrapped file system.
 */
package app.cache;

import storage.FileSystem;
import storage.ForwardingFileSystem;
import storage.ListOwner;
import storage.Sink;

public final class ParentCreatingFileSystem extends ForwardingFileSystem {

    // creates missing parent directories before opening the sink
    @Override
    public final Sink sink(final ListOwner file) {
        ListOwner parent = file.parent();
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(file);
    }

    public ParentCreatingFileSystem(final FileSystem newFileSystem) {
        super(newFileSystem);
    }
}
