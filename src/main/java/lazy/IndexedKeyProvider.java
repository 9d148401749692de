/*
 * Immutable pairing of a y4_2 source with an int index, typed as a d2.r_2.
 */
package lazy;

import app.core.y4_2;

public final class IndexedKeyProvider implements d2.r_2 {
    
    public final y4_2 source;
    public final int index;

    public IndexedKeyProvider(y4_2 source, int index) {
        this.index = index;
        this.source = source;
    }
}
