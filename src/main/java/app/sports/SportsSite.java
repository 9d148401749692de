/*
 * Immutable description of one sports site with value semantics. equals, hashCode and toString all
 * use the same five fields, so two sites with equal fields behave as the same key in hashed
 * collections.
 */
package app.sports;

import app.sports3.SiteProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SportsSite {
    public final String id;
    public final String name;
    public final String baseUrl;
    public final String iconUrl;
    public final SiteProvider provider;

    public SportsSite(String id, String name, String baseUrl, String iconUrl, SiteProvider siteProvider) {
        // id, name and baseUrl must be non-null; iconUrl and provider are not checked and may be
        // null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.id = id;
        this.name = name;
        this.baseUrl = baseUrl;
        this.iconUrl = iconUrl;
        this.provider = siteProvider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SportsSite)) {
            return false;
        }
        SportsSite sportsSite = (SportsSite) other;
        return Intrinsics.areEqual(this.id, sportsSite.id) && Intrinsics.areEqual(this.name, sportsSite.name) && Intrinsics.areEqual(this.baseUrl, sportsSite.baseUrl) && Intrinsics.areEqual(this.iconUrl, sportsSite.iconUrl) && Intrinsics.areEqual(this.provider, sportsSite.provider);
    }

    @Override
    public final int hashCode() {
        // The hash uses multiplier 31 over the fields in declaration order, and a null iconUrl or
        // provider adds 0. With both null the result is ((h(id)·31 + h(name))·31 +
        // h(baseUrl))·31·31.
        int hashMix = ((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.baseUrl.hashCode()) * 31;
        String icon = this.iconUrl;
        int hash = (hashMix + (icon == null ? 0 : icon.hashCode())) * 31;
        SiteProvider siteProvider = this.provider;
        return hash + (siteProvider != null ? siteProvider.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SportsSite(id=" + this.id + ", name=" + this.name + ", baseUrl=" + this.baseUrl + ", iconUrl=" + this.iconUrl + ", provider=" + this.provider + ")";
    }
}
