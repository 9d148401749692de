/*
 * Update failure state carrying a message, with value equality on that message.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

/**
 * Within package app.update the simple name Error refers to this class, not java.lang.Error,
 * unless imported or qualified otherwise.
 */
public final class Error extends UpdateState {
    public final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Error)) {
            return false;
        }
        Error error = (Error) other;
        if (!Intrinsics.areEqual(this.message, error.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        // e.g. Error(message=No update available).
        return new StringBuilder("Error(message=").append(this.message).append(')').toString();
    }
}
