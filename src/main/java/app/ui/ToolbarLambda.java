/*
 * Defers a toolbar render to host. invoke casts obj to the Composer and ignores obj2. It forwards
 * the captured config, the two packed colours, the colors object, the enabled flag and the click
 * handler to host.render, then returns Unit.
 */
package app.ui;

import base.Unit;
import functions.ClickHandler;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ToolbarLambda implements Function2 {
    public final ToolbarHost host;

    public final ToolbarConfig config;

    public final long foregroundColor;

    public final long backgroundColor;

    public final ToolbarColors colors;

    public final boolean enabled;

    public final ClickHandler onClick;

    public ToolbarLambda
            (ToolbarHost host,
             ToolbarConfig config,
             long foregroundColor,
             long backgroundColor,
             ToolbarColors colors,
             boolean enabled,
             ClickHandler onClick,
             int flag) {
        this.host = host;

        this.config=config;
        this.foregroundColor=foregroundColor;
        this.backgroundColor=backgroundColor;
        this.colors=colors;
        this.enabled=enabled;
        this.onClick=onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // flags comes from the same constant on every invoke, so it never depends on the composer
        // or on the captured fields.
        int flags = ComposerUtils.composeFlags(1769473);

        // Arguments follow the field order after host, with the composer and flags last.
        host.render

                (config,

                foregroundColor,

                backgroundColor,

                colors,

                enabled,

                onClick,

                composer, flags);

        return Unit.INSTANCE;
    }
}
