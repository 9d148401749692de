/*
 * Holds one solver variable: its type, rank, value, two strength arrays, and an identity-unique
 * list of ChannelItem clients. Clients are added and removed one at a time. updateValue and
 * removeFrom notify every current client through LinearSystem-taking callbacks and then empty the
 * list, so clients must re-register after either call. reset returns the variable to type 5 with
 * no clients, so that it can be reused.
 */
package layout.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public int type;
    /**
     * -1 until a rank is assigned, and reset puts it back. compareTo and toString both read this
     * value.
     */
    public int rank = -1;
    public int lastRank = -1;
    public int counter = 0;
    public boolean solved = false;
    public boolean resolved;
    public float value;

    /**
     * Both arrays have nine slots. reset zeroes goalStrengths but leaves strengths unchanged.
     */
    public final float[] strengths;

    public final float[] goalStrengths;

    public ChannelItem[] clients;

    public int clientCount;

    public int usageCount = 0;

    public SolverVariable(int type) {
        this.strengths = new float[9];
        this.goalStrengths = new float[9];
        // Starts with room for 16 clients and doubles when full. Only the first clientCount slots
        // hold live entries.
        this.clients = new ChannelItem[16];
        this.clientCount = 0;
        this.type = type;
    }

    /**
     * Scans the live entries for the same reference and returns early on a match, so duplicates
     * are never stored. When all slots are full, the array doubles first: with 16 clients the 17th
     * grows it to 32 and lands at index 16.
     */
    public final void addClient(ChannelItem channelItem) {
        int index = 0;
        while (true) {
            int count = this.clientCount;
            if (index >= count) {
                ChannelItem[] current = this.clients;
                if (count >= current.length) {
                    this.clients = (ChannelItem[]) Arrays.copyOf(current, current.length * 2);
                }
                ChannelItem[] grown = this.clients;
                int size = this.clientCount;
                grown[size] = channelItem;
                this.clientCount = size + 1;
                return;
            }
            if (this.clients[index] == channelItem) {
                return;
            } else {
                index++;
            }
        }
    }

    /**
     * Removes the first entry with the same reference by shifting later entries left and then
     * decrementing the count. For example, [A, B, C] minus A becomes B, C with a count of 2. An
     * entry that is not present leaves the list unchanged.
     */
    public final void removeClient(ChannelItem channelItem) {
        int count = this.clientCount;
        for (int index = 0; index < count; index++) {
            if (this.clients[index] == channelItem) {
                // shift the remaining clients one slot to the left
                while (index < count - 1) {
                    ChannelItem[] current = this.clients;
                    int next = index + 1;
                    current[index] = current[next];
                    index = next;
                }
                this.clientCount--;
                return;
            }
        }
    }

    /**
     * Nulls only the live client slots before setting the count to 0. Type becomes 5 whatever it
     * was before.
     */
    public final void reset() {
        this.type = 5;
        this.counter = 0;
        this.rank = -1;
        this.lastRank = -1;
        this.value = 0.0f;
        this.solved = false;
        int count = this.clientCount;
        for (int index = 0; index < count; index++) {
            this.clients[index] = null;
        }
        this.clientCount = 0;
        this.usageCount = 0;
        this.resolved = false;
        Arrays.fill(this.goalStrengths, 0.0f);
    }

    /**
     * Orders by rank difference, so lower ranks sort first: rank 3 against rank 5 gives -2.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return this.rank - ((SolverVariable) obj).rank;
    }

    /**
     * solved and value are set before the clients are notified, so each client sees the final
     * value when it is called back. The list is emptied only after the loop, which has already
     * taken the count at the start.
     */
    public final void updateValue(LinearSystem linearSystem, float value) {
        this.value = value;
        this.solved = true;
        int count = this.clientCount;
        this.lastRank = -1;
        for (int index = 0; index < count; index++) {
            this.clients[index].updateFromFinalVariable(linearSystem, this, false);
        }
        this.clientCount = 0;
    }

    /**
     * Passes the given row to every client and then empties the list, leaving the slot contents
     * for later additions to overwrite.
     */
    public final void removeFrom(LinearSystem linearSystem, ChannelItem channelItem) {
        int count = this.clientCount;
        for (int index = 0; index < count; index++) {
            this.clients[index].updateFromRow(linearSystem, channelItem, false);
        }
        this.clientCount = 0;
    }

    /**
     * Prints just the rank, e.g. "-1" for a variable without a rank.
     */
    public final String toString() {
        return "" + this.rank;
    }
}
