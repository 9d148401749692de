/*
 * Holds the state of one cache key: per-file lengths, the clean and temporary file paths, and
 * flags that decide whether a read snapshot may be handed out. The constructor derives two clean
 * paths and two dirty paths from the key inside the cache directory. snapshot() checks that every
 * clean file still exists and removes the entry if one is gone. Otherwise it counts a new reader
 * in lockCount, which Snapshot.close later decrements.
 */
package app.cache;

import java.io.IOException;
import java.util.ArrayList;

import storage.ListOwner;

public final class Entry
{
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean zombie;
    public Editor currentEditor;
    public int lockCount;
    public final DiskCache cache;

    public Entry(final DiskCache diskLruCache, final String key) {
        this.cache = diskLruCache;
        this.key = key;
        // There are two slots throughout: the lengths array and both lists hold file indexes 0 and
        // 1, matching the loop below.
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder editor = new StringBuilder(key);
        editor.append('.');
        final int length = editor.length();
        // For key "k" the loop yields clean "k.0" and dirty "k.0.tmp", then "k.1" and "k.1.tmp".
        // setLength cuts the builder back to "k." on each pass so the suffixes do not pile up.
        for (int i = 0; i < 2; ++i) {
            editor.append(i);
            final ArrayList cleanFiles = this.cleanFiles;
            final ListOwner directory = diskLruCache.directory;
            final String string = editor.toString();
            cleanFiles.add(directory.resolve(string));
            editor.append(".tmp");
            final ArrayList dirtyFiles = this.dirtyFiles;
            final ListOwner directory2 = diskLruCache.directory;
            final String string2 = editor.toString();
            dirtyFiles.add(directory2.resolve(string2));
            editor.setLength(length);
        }
    }

    public final Snapshot snapshot() {
        // No snapshot is given while the entry is unreadable, while an editor holds it, or once it
        // is a zombie.
        if (!this.readable || this.currentEditor != null || this.zombie) {
            return null;
        }
        final ArrayList cleanFiles = this.cleanFiles;
        final int size = cleanFiles.size();
        final DiskCache cache = this.cache;
        for (int i = 0; i < size; ++i) {
            final ListOwner listOwner = (ListOwner) cleanFiles.get(i);

            // a missing clean file makes the entry unusable
            if (!cache.fileSystem.exists(listOwner)) {
                try {
                    // removeEntry may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // Any IOException from removal is dropped, and null is still returned.
                    cache.removeEntry(this);
                }
                catch (final IOException ex) {}
                return null;
            }
        }
        // lockCount counts open snapshots, and each Snapshot.close decrements it once.
        ++this.lockCount;
        return new Snapshot(cache, this);
    }
}
