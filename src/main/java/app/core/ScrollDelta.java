/*
 * Immutable scroll step that holds a packed long value, a timestamp and an apply-now flag, with
 * value-based equality and merging.
 */
package app.core;

public final class ScrollDelta {

    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;
    public ScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    public final ScrollDelta merge(ScrollDelta mouseWheelScrollDelta) {
        // Values are combined through j2.b_2.f and the later time is kept, so times 100 and 250
        // merge to 250; only this instance's shouldApplyImmediately survives, and the argument's
        // is dropped.
        return new ScrollDelta(j2.b_2.f(this.value, mouseWheelScrollDelta.value), Math.max(this.timeMillis, mouseWheelScrollDelta.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ScrollDelta)) {
            return false;
        }
        ScrollDelta other = (ScrollDelta)object;
        // value is compared through j2.b_2.b, and the other two fields by plain equality.
        return j2.b_2.b(this.value, other.value) && this.timeMillis == other.timeMillis && this.shouldApplyImmediately == other.shouldApplyImmediately;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldApplyImmediately) + r0.c_2.i(Long.hashCode(this.value) * 0x1F, this.timeMillis, 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MouseWheelScrollDelta(value=");
        builder.append(j2.b_2.h(this.value));
        builder.append(", timeMillis=");
        builder.append(this.timeMillis);
        builder.append(", shouldApplyImmediately=");
        // The output reads like "MouseWheelScrollDelta(value=..., timeMillis=250,
        // shouldApplyImmediately=true)", closed by the appended ')'.
        return CommonUtils.appendBoolAndChar(builder, this.shouldApplyImmediately, ')');
    }
}
