/*
 * Fixed settings for the stream proxy: five mirror names, two browser-style request header maps
 * that differ only in Accept and Referer, and a category-to-colour map.
 */
package app.proxy;

import java.util.List;

import sd.k;

import td.l;
import td.v_2;

/**
 * Constants for the NTV proxy: header sets and mirror list.
 */
public abstract class StreamConstants {

    /**
     * Five mirror names, in this order.
     */
    public static final List mirrorNames = l.x(new String[]{"kobra", "falcon", "raptor", "phoenix", "titan"});

    /**
     * Desktop Chrome User-Agent with HTML Accept and the ntv.cx Referer, for page requests.
     */
    public static final Object ntvHeaders = v_2.G(
            new k("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"),
            new k("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"),
            new k("Accept-Language", "en-US,en;q=0.5"),
            new k("Referer", "https://ntv.cx/"));

    /**
     * Same User-Agent, but accepts any type and sends the embed.st Referer.
     */
    public static final Object embedHeaders = v_2.G(
            new k("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"),
            new k("Accept", "*/*"),
            new k("Accept-Language", "en-US,en;q=0.5"),
            new k("Referer", "https://embed.st/"));

    // Category colour map; built but not kept.
    static {
        // Eleven category keys, each paired with a hex colour string.
        v_2.G(
                new k("baseball", "#16a34a"),
                new k("other", "#475569"),
                new k("fight", "#b91c1c"),
                new k("basketball", "#ea580c"),
                new k("american-football", "#1d4ed8"),
                new k("cricket", "#047857"),
                new k("tennis", "#ca8a04"),
                new k("motor-sports", "#dc2626"),
                new k("football", "#0d9488"),
                new k("afl", "#7c3aed"),
                new k("rugby", "#15803d"));
    }
}
