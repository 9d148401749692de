/*
 * A read handle on a cache entry. Closing it decrements the entry's lockCount under the cache's
 * monitor, and the close that brings a zombie entry's count to zero removes that entry from the
 * cache.
 */
package app.cache;

import java.io.Closeable;

import textutil.Shape;

public final class Snapshot implements Closeable
{
    public final DiskCache cache;
    public final Entry entry;
    public boolean closed;

    public Snapshot(final DiskCache cache, final Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // The closed flag means a second close returns without decrementing the count again.
        if (!this.closed) {
            this.closed = true;
            final DiskCache cache = this.cache;
            synchronized (cache) {
                final Entry entry = this.entry;
                final int lockCount = entry.lockCount - 1;
                entry.lockCount = lockCount;
                // the last snapshot of a zombie entry removes it
                if (lockCount == 0 && entry.zombie) {
                    final Shape shape = DiskCache.SHAPE;
                    cache.removeEntry(entry);
                }
            }
        }
    }
}
