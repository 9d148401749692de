/*
 * Pairs one channel with its list of programs. Equality compares both by value, and the hash is
 * the list hash plus 31 times the channel hash.
 */
package guide;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GuideSchedule {
    public final GuideChannel channel;
    public final List<GuideProgram> programs;

    /**
     * Keeps the list reference as passed and checks neither argument for null.
     */
    public GuideSchedule(GuideChannel channel, List<GuideProgram> programs) {
        this.channel = channel;
        this.programs = programs;
    }

    public final GuideChannel getChannel() {
        return this.channel;
    }

    public final List<GuideProgram> getPrograms() {
        return this.programs;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuideSchedule)) return false;
        GuideSchedule guideSchedule = (GuideSchedule) other;
        return Intrinsics.areEqual(this.channel, guideSchedule.channel) && Intrinsics.areEqual(this.programs, guideSchedule.programs);
    }

    /**
     * Dereferences both fields, so a null channel or list throws here, even though equals handles
     * nulls through Intrinsics.areEqual.
     */
    public final int hashCode() {
        return this.programs.hashCode() + (this.channel.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GuideSchedule(channel=");
        sb.append(this.channel);
        sb.append(", programs=");
        return sb.append(this.programs).append(')').toString();
    }
}
