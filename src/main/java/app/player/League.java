/*
 * Immutable league record made of an id, a name and an optional images value. Equality, hashing
 * and text form all take every field into account.
 */
package app.player;

public final class League {
    
    public final String leagueId;
    
    public final String name;
    
    public final LeagueImages images;
    
    public League(String leagueId, String name, LeagueImages images) {
        // A null id or name throws immediately, naming the parameter, so later code can call
        // methods on both fields without null checks. Images may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leagueId, "league_id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.leagueId = leagueId;
        this.name = name;
        this.images = images;
    }
    
    @java.lang.Override
    public final boolean equals(java.lang.Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof League)) {
            return false;
        }
        League league = (League) p0;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.leagueId, league.leagueId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, league.name)) {
            return false;
        }
        // Images are compared through their own equals; areEqual treats two nulls as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.images, league.images)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix, hash(id) * 31 * 31 + hash(name) * 31 + hash(images).
        // Id and name are known to be non-null; null images adds 0.
        return (((this.leagueId.hashCode() * 31) + this.name.hashCode()) * 31) + (this.images == null ? 0 : this.images.hashCode());
    }
    
    @java.lang.Override
    public final java.lang.String toString() {
        return "League(league_id=" + this.leagueId + ", name=" + this.name + ", images=" + this.images + ")";
    }
}
