/*
 * Turns a remote team logo URL into a path listed in LOGO_PATHS, or into null. toLogoPath pulls
 * two segments out of the URL with TEAM_LOGO_PATTERN. It rebuilds them as logos/ plus the first
 * segment, a slash, the second segment and .png. It returns that string only if LOGO_PATHS
 * contains it exactly, so the set works as the whitelist of resolvable logos and everything else
 * falls back to null.
 */
package app.ui.multiview;

import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

/**
 * Declared abstract with only static members, so it is used without creating an instance.
 */
public abstract class TeamLogoMapper {

    /**
     * Exact strings that toLogoPath may return, all lowercase, each under logos/ with a group
     * folder and a .png name; the soccer files are named by number. Lookup is a case-sensitive
     * match on the whole string. To make a new logo resolvable, add its path here in the same
     * form. setOf drops any duplicate entry.
     */
    public static final Set LOGO_PATHS = SetsKt.setOf(new String[]{"logos/leagues/mlb.png", "logos/leagues/nba.png", "logos/leagues/nfl.png", "logos/leagues/nhl.png", "logos/leagues/wnba.png", "logos/mlb/ari.png", "logos/mlb/ath.png", "logos/mlb/atl.png", "logos/mlb/bal.png", "logos/mlb/bos.png", "logos/mlb/chc.png", "logos/mlb/chw.png", "logos/mlb/cin.png", "logos/mlb/cle.png", "logos/mlb/col.png", "logos/mlb/det.png", "logos/mlb/hou.png", "logos/mlb/kc.png", "logos/mlb/laa.png", "logos/mlb/lad.png", "logos/mlb/mia.png", "logos/mlb/mil.png", "logos/mlb/min.png", "logos/mlb/nym.png", "logos/mlb/nyy.png", "logos/mlb/phi.png", "logos/mlb/pit.png", "logos/mlb/sd.png", "logos/mlb/sea.png", "logos/mlb/sf.png", "logos/mlb/stl.png", "logos/mlb/tb.png", "logos/mlb/tex.png", "logos/mlb/tor.png", "logos/mlb/wsh.png", "logos/nba/atl.png", "logos/nba/bkn.png", "logos/nba/bos.png", "logos/nba/cha.png", "logos/nba/chi.png", "logos/nba/cle.png", "logos/nba/dal.png", "logos/nba/den.png", "logos/nba/det.png", "logos/nba/gs.png", "logos/nba/gsw.png", "logos/nba/hou.png", "logos/nba/ind.png", "logos/nba/lac.png", "logos/nba/lal.png", "logos/nba/mem.png", "logos/nba/mia.png", "logos/nba/mil.png", "logos/nba/min.png", "logos/nba/no.png", "logos/nba/ny.png", "logos/nba/okc.png", "logos/nba/orl.png", "logos/nba/phi.png", "logos/nba/phx.png", "logos/nba/por.png", "logos/nba/sa.png", "logos/nba/sac.png", "logos/nba/tor.png", "logos/nba/utah.png", "logos/nba/wsh.png", "logos/nfl/ari.png", "logos/nfl/atl.png", "logos/nfl/bal.png", "logos/nfl/buf.png", "logos/nfl/car.png", "logos/nfl/chi.png", "logos/nfl/cin.png", "logos/nfl/cle.png", "logos/nfl/dal.png", "logos/nfl/den.png", "logos/nfl/det.png", "logos/nfl/gb.png", "logos/nfl/hou.png", "logos/nfl/ind.png", "logos/nfl/jax.png", "logos/nfl/kc.png", "logos/nfl/lac.png", "logos/nfl/lar.png", "logos/nfl/lv.png", "logos/nfl/mia.png", "logos/nfl/min.png", "logos/nfl/ne.png", "logos/nfl/no.png", "logos/nfl/nyg.png", "logos/nfl/nyj.png", "logos/nfl/phi.png", "logos/nfl/pit.png", "logos/nfl/sea.png", "logos/nfl/sf.png", "logos/nfl/tb.png", "logos/nfl/ten.png", "logos/nfl/wsh.png", "logos/nhl/ana.png", "logos/nhl/bos.png", "logos/nhl/buf.png", "logos/nhl/car.png", "logos/nhl/cbj.png", "logos/nhl/cgy.png", "logos/nhl/chi.png", "logos/nhl/col.png", "logos/nhl/dal.png", "logos/nhl/det.png", "logos/nhl/edm.png", "logos/nhl/fla.png", "logos/nhl/la.png", "logos/nhl/min.png", "logos/nhl/mtl.png", "logos/nhl/nj.png", "logos/nhl/nsh.png", "logos/nhl/nyi.png", "logos/nhl/nyr.png", "logos/nhl/ott.png", "logos/nhl/phi.png", "logos/nhl/pit.png", "logos/nhl/sea.png", "logos/nhl/sj.png", "logos/nhl/stl.png", "logos/nhl/tb.png", "logos/nhl/tor.png", "logos/nhl/utah.png", "logos/nhl/van.png", "logos/nhl/vgk.png", "logos/nhl/wpg.png", "logos/nhl/wsh.png", "logos/soccer/101.png", "logos/soccer/102.png", "logos/soccer/103.png", "logos/soccer/10388.png", "logos/soccer/104.png", "logos/soccer/10414.png", "logos/soccer/105.png", "logos/soccer/1068.png", "logos/soccer/107.png", "logos/soccer/10739.png", "logos/soccer/109.png", "logos/soccer/110.png", "logos/soccer/111.png", "logos/soccer/112.png", "logos/soccer/113.png", "logos/soccer/114.png", "logos/soccer/11420.png", "logos/soccer/115.png", "logos/soccer/118.png", "logos/soccer/12011.png", "logos/soccer/122.png", "logos/soccer/124.png", "logos/soccer/125.png", "logos/soccer/126.png", "logos/soccer/127.png", "logos/soccer/131.png", "logos/soccer/132.png", "logos/soccer/133.png", "logos/soccer/134.png", "logos/soccer/137.png", "logos/soccer/139.png", "logos/soccer/148.png", "logos/soccer/1538.png", "logos/soccer/160.png", "logos/soccer/17362.png", "logos/soccer/174.png", "logos/soccer/17530.png", "logos/soccer/176.png", "logos/soccer/17606.png", "logos/soccer/182.png", "logos/soccer/18267.png", "logos/soccer/183.png", "logos/soccer/184.png", "logos/soccer/18418.png", "logos/soccer/185.png", "logos/soccer/186.png", "logos/soccer/187.png", "logos/soccer/189.png", "logos/soccer/18966.png", "logos/soccer/18986.png", "logos/soccer/190.png", "logos/soccer/191.png", "logos/soccer/1929.png", "logos/soccer/193.png", "logos/soccer/20232.png", "logos/soccer/20906.png", "logos/soccer/21300.png", "logos/soccer/21812.png", "logos/soccer/22281.png", "logos/soccer/2250.png", "logos/soccer/22529.png", "logos/soccer/239.png", "logos/soccer/243.png", "logos/soccer/244.png", "logos/soccer/2528.png", "logos/soccer/2572.png", "logos/soccer/268.png", "logos/soccer/2922.png", "logos/soccer/2925.png", "logos/soccer/2950.png", "logos/soccer/2980.png", "logos/soccer/306.png", "logos/soccer/3263.png", "logos/soccer/3307.png", "logos/soccer/331.png", "logos/soccer/337.png", "logos/soccer/349.png", "logos/soccer/357.png", "logos/soccer/359.png", "logos/soccer/360.png", "logos/soccer/361.png", "logos/soccer/362.png", "logos/soccer/363.png", "logos/soccer/364.png", "logos/soccer/366.png", "logos/soccer/367.png", "logos/soccer/368.png", "logos/soccer/370.png", "logos/soccer/373.png", "logos/soccer/3751.png", "logos/soccer/382.png", "logos/soccer/384.png", "logos/soccer/3841.png", "logos/soccer/388.png", "logos/soccer/393.png", "logos/soccer/3997.png", "logos/soccer/4007.png", "logos/soccer/4057.png", "logos/soccer/432.png", "logos/soccer/435.png", "logos/soccer/4771.png", "logos/soccer/494.png", "logos/soccer/570.png", "logos/soccer/5807.png", "logos/soccer/598.png", "logos/soccer/6077.png", "logos/soccer/7318.png", "logos/soccer/7911.png", "logos/soccer/83.png", "logos/soccer/85.png", "logos/soccer/86.png", "logos/soccer/87.png", "logos/soccer/88.png", "logos/soccer/89.png", "logos/soccer/90.png", "logos/soccer/909.png", "logos/soccer/93.png", "logos/soccer/94.png", "logos/soccer/96.png", "logos/soccer/97.png", "logos/soccer/9720.png", "logos/soccer/9723.png", "logos/soccer/9726.png", "logos/soccer/9727.png", "logos/soccer/99.png", "logos/wnba/atl.png", "logos/wnba/chi.png", "logos/wnba/con.png", "logos/wnba/dal.png", "logos/wnba/gs.png", "logos/wnba/ind.png", "logos/wnba/la.png", "logos/wnba/lv.png", "logos/wnba/min.png", "logos/wnba/ny.png", "logos/wnba/phx.png", "logos/wnba/por.png", "logos/wnba/sea.png", "logos/wnba/tor.png", "logos/wnba/wsh.png"});
    /**
     * Group 1 is the text between teamlogos/ and /500/, and group 2 is the file name before .png.
     * Both groups are lazy and find takes the leftmost match, so group 1 can still contain
     * slashes: teamlogos/a/b/500/c.png gives a/b. The $ anchor requires .png to end the string, so
     * a URL with a query or fragment after .png never matches. IGNORE_CASE lets the folder, the
     * name and the extension match in any case.
     */
    public static final Regex TEAM_LOGO_PATTERN = new Regex("teamlogos/(.+?)/500/(.+?)\\.png$", RegexOption.IGNORE_CASE);

    // Maps a remote team logo URL to a bundled logo path, or null when no bundled logo matches.
    public static String toLogoPath(String url) {
        // Null and blank input return null before any regex work is done.
        if (url != null && !StringsKt.isBlank(url)) {
            // find starts searching at index 0 and returns null when the pattern occurs nowhere in
            // the URL.
            MatchResult matchResult = TEAM_LOGO_PATTERN.find(url, 0);
            if (matchResult != null) {
                // Index 0 of getGroupValues is the whole match, so 1 and 2 are the two captured
                // segments. Example: a URL ending in teamlogos/nba/500/bos.PNG yields nba and bos
                // and builds logos/nba/bos.png, because the extension is always rewritten in
                // lowercase.
                String logoPath = new StringBuilder("logos/").append((String) ((List) matchResult.getGroupValues()).get(1)).append('/').append((String) ((List) matchResult.getGroupValues()).get(2)).append(".png").toString();
                // The captured segments keep their case, so teamlogos/NBA/500/BOS.png builds
                // logos/NBA/BOS.png, which the lowercase set does not contain, and the method
                // returns null. A second segment such as x/bos likewise builds a path that is not
                // listed.
                if (TeamLogoMapper.LOGO_PATHS.contains(logoPath)) {
                    return logoPath;
                }
            }
        }
        // Reached for null, blank, non-matching and unlisted input alike, so callers cannot tell
        // these cases apart.
        return null;
    }
}
