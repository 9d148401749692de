/*
 * Holds a guide time window and the schedules inside it. Two instances are equal only when both
 * bounds and the schedules list match.
 */
package guide;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GuideData {
    public final List schedules;
    public final long windowEnd;
    public final long windowStart;

    /**
     * Rejects only a null schedules list; the two bounds are stored as given, with no ordering
     * enforced between them.
     */
    public GuideData(List schedules, long windowStart, long windowEnd) {
        Intrinsics.checkNotNullParameter(schedules, "schedules");
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.schedules = schedules;
    }

    public final boolean equals(Object o1) {
        if (this == o1) return true;
        if (!(o1 instanceof GuideData)) return false;
        GuideData guideData = (GuideData) o1;
        return this.windowStart == guideData.windowStart && this.windowEnd == guideData.windowEnd && Intrinsics.areEqual(this.schedules, guideData.schedules);
    }

    /**
     * Computes (startHash × 31 + endHash) × 31 + listHash. List.hashCode depends on element order,
     * so the same schedules in another order usually hash differently.
     */
    public final int hashCode() {
        return this.schedules.hashCode() + (((Long.hashCode(this.windowStart) * 31) + Long.hashCode(this.windowEnd)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GuideData(windowStart=");
        sb.append(this.windowStart);
        sb.append(", windowEnd=");
        sb.append(this.windowEnd);
        sb.append(", schedules=");
        return sb.append(this.schedules).append(')').toString();
    }
}
