/*
 * Pairs a bounds supplier with a re.k continuation, and its toString reads the current bounds anew
 * on every call.
 */
package app.core;

public final class Request {

    public final l0.g_2 currentBounds;
    public final re.k continuation;
    public Request(l0.g_2 currentBounds, re.k continuation) {
        this.currentBounds = currentBounds;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        re.k continuation = this.continuation;
        if(continuation.q.d(re.x_2.n) != null) {
            throw new ClassCastException();
        }
        int hash = this.hashCode();
        oe.a_2.c(16);
        // The identity hash is printed in base 16, so a hash of 255 gives
        // "Request@ff(currentBounds()=..., continuation=...)".
        String s = Integer.toString(hash, 16);
        ge.k.e(s, "toString(...)");
        return "Request@" + s + "(currentBounds()=" + this.currentBounds.invoke() + ", continuation=" + continuation + ")";
    }
}
