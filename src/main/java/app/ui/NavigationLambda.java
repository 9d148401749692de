/*
 * Adapts a two-argument composable call to one of three hosts chosen by kind. Kind 0 passes items
 * and content as Function2 lambdas to BottomNavigationKt.b, and kind 1 passes them to
 * NavigationRailKt.b. Any other kind passes them as a FrostedAuroraTheme and a ThemeContent to
 * FrostedAuroraTheme.invokeContent. obj is the Composer, obj2 is ignored, and Unit is always
 * returned.
 */
package app.ui;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;

import com.zalvatia.focustv.feature.theme.ui.theme.FrostedAuroraTheme;

import base.Unit;
import functions.Function2;
import runtime.Composer;
import spacing.ThemeContent;

public final class NavigationLambda implements Function2 {

    public final Object items;
    public final Object content;
    public final int kind;
    public final float elevation;
    public final int flags;

    /**
     * kind is the last argument. items and content must have the types the chosen kind casts them
     * to, or invoke throws ClassCastException.
     */
    public NavigationLambda(Object items, Object content, float elevation, int flags, int kind) {

        this.kind = kind;

        this.items = items;

        this.content = content;

        this.elevation = elevation;

        this.flags = flags;

    }

    @Override
    public final Object invoke(Object obj, Object obj2)  {
        switch (this.kind) {

            case 0: {

                Function2 itemsLambda = (Function2) this.items;

                Function2 contentLambda = (Function2) this.content;

                Composer composer = (Composer) obj;

                BottomNavigationKt.b(itemsLambda, contentLambda, elevation, composer, flags);
                break;
            }

            case 1: {

                Function2 itemsLambda = (Function2) this.items;

                Function2 contentLambda = (Function2) this.content;

                Composer composer = (Composer) obj;

                NavigationRailKt.b(itemsLambda, contentLambda, elevation, composer, flags);
                break;
            }

            default:

            {

                FrostedAuroraTheme frostedAuroraTheme = (FrostedAuroraTheme) this.items;

                ThemeContent themeContent = (ThemeContent) this.content;

                Composer composer = (Composer) obj;

                // Unlike the other two branches, flags is passed before the composer here.
                FrostedAuroraTheme.invokeContent(frostedAuroraTheme, themeContent, elevation, flags, composer);

            }

        }

        return Unit.INSTANCE;
    }
}
