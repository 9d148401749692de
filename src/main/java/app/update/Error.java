package app.update;

import f1.LogFormat;

import ge.k;

/**
 * Failure state holding a message. installUpdate uses "No update available" when no update is set.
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
        if (!k.b(this.message, error.message)) {
            return false;
        }
        return true;
    }

    /**
     * A null message makes this throw NullPointerException.
     */
    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return LogFormat.appendStringAndChar(new StringBuilder("Error(message="), this.message, ')');
    }
}
