/*
 * Holds several no-argument factories in one class; the id fixed at construction picks which value
 * invoke returns. Some cases build a fresh object on every call: dimension wrappers, fresh UUIDs,
 * shape and typography holders, and an ArrayListSerializer. Others return the shared value stored
 * in a static field, such as the Material3 navigation overrides or v9_2.a, and cases 20 to 26
 * return serializers from the live-sports model classes. Callers must pair each id with the result
 * type they expect, because invoke returns Object.
 */
package app.ui2;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import com.zalvatia.focustv.livesports.HighlightsResponse;
import com.zalvatia.focustv.livesports.LiveGame;
import com.zalvatia.focustv.livesports.LiveSportsResponse;
import com.zalvatia.focustv.livesports.SportLiveBucket;

import app.ui2.hf_2;
import app.ui2.qk;
import app.ui2.sc_2;
import app.ui2.v9_2;
import app.ui2.vg;

import java.util.UUID;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

/**
 * Several no-argument lambdas merged into one class; {@code id} selects the body.
 */
public final class DefaultsFactory implements fe.a_2 {
    /**
     * Holds the value set at construction. Values 0 through 28 each select one case in invoke, and
     * any other value falls to the default branch.
     */
    public final int id;

    public DefaultsFactory(int i) {
        this.id = i;
    }

    /**
     * The owner argument is not stored; this constructor always fixes id at 10.
     */
    public DefaultsFactory(vg owner) {
        this.id = 10;
    }

    @Override
    public final Object invoke() {
        // Each call runs exactly one case. Cases 3, 17 and 18 return a different random UUID every
        // time, while cases that return a static field hand back the same reference on every call.
        switch (this.id) {
            case 0:
                // Wraps the float 48 in a4.f_2; case 11 builds the same type from 0.
                return new a4.f_2(48);
            case 1: {
                o1.y2_2 themeLocal = MaterialThemeKt.a;
                return Boolean.FALSE;
            }
            case 2: {
                o1.y2_2 themeLocal = MaterialThemeKt.a;
                return v9_2.a;
            }
            case 3:
                return UUID.randomUUID();
            case 4: {
                float f = NavigationBarKt.a;
                return DefaultNavigationBarOverride.a;
            }
            case 5: {
                float f2 = NavigationRailKt.a;
                return DefaultNavigationRailOverride.a;
            }
            case 6:
                return new sc_2();
            case 7: {
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.a;
                return Boolean.TRUE;
            }
            case 8: {
                o1.y2_2 shapesLocal = ShapesKt.a;
                return new hf_2();
            }
            case 9: {
                o1.b0_2 navigationBarLocal = ShortNavigationBarKt.a;
                return DefaultShortNavigationBarOverride.a;
            }
            case 10:
                throw null;
            case 11: {
                o1.b0_2 surfaceLocal = SurfaceKt.a;
                return new a4.f_2(0);
            }
            case 12: {
                o1.b0_2 textLocal = TextKt.a;
                return n1.k2_2.a;
            }
            case 13: {
                TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.a;
                return Boolean.TRUE;
            }
            case 14: {
                o1.y2_2 typographyLocal = TypographyKt.a;
                return new qk(null, null, null, null, null, null, 32767);
            }
            case 15: {
                float f3 = WideNavigationRailKt.a;
                return DefaultWideNavigationRailOverride.a;
            }
            case 16: {
                float f4 = WideNavigationRailKt.a;
                return DefaultModalWideNavigationRailOverride.a;
            }
            case 17:
                return UUID.randomUUID();
            case 18:
                return UUID.randomUUID();
            case 19:
                // Builds a kotlinx.serialization list serializer whose elements are encoded with
                // IntSerializer.
                return new ArrayListSerializer<>(IntSerializer.INSTANCE);
            case 20:
                // Cases 20 through 26 delegate to static accessors on HighlightsResponse,
                // LiveGame, LiveSportsResponse and SportLiveBucket, so each model class decides
                // how its own nested field serializer is built.
                return HighlightsResponse.highlightsSerializer();
            case 21:
                return LiveGame.firstChildSerializer();
            case 22:
                return LiveGame.secondChildSerializer();
            case 23:
                return LiveGame.thirdChildSerializer();
            case 24:
                return LiveSportsResponse.sportsListSerializer();
            case 25:
                return LiveSportsResponse.bySportMapSerializer();
            case 26:
                return SportLiveBucket.createGamesSerializer();
            case 27: {
                float f5 = PullToRefreshKt.a;
                // Wraps, in m1.o_2, a new u.b_2 whose starting value is the float 0.0f.
                return new m1.o_2(new u.b_2(Float.valueOf(0.0f), u.c_2.j, null, 12));
            }
            case 28:
                // Passes the literal int unchanged to k2.c0_2.c and wraps the result in k2.x0_2.
                return new k2.x0_2(k2.c0_2.c(1308617531));
            default: {
                // Ids outside 0 to 28 reach this branch and yield null, so callers that may pass
                // such an id must handle a null result.
                o1.y2_2 textStyleLocal = BasicText_androidKt.a;
                return null;
            }
        }
    }
}
