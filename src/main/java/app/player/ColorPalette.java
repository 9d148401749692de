package app.player;

/**
 * Each color is computed once when the class loads and then read as a constant.
 */
public abstract class ColorPalette {
    public static final long colorPrimary = k2.c0_2.e(4279179050L);
    public static final long colorSecondary = k2.c0_2.e(4280166715L);
    public static final long colorAccent = k2.c0_2.e(4281549141L);
    public static final long colorSurface = k2.c0_2.e(4284704497L);
    public static final long colorBackground = k2.c0_2.e(4293870660L);
    public static final long colorError = k2.c0_2.e(4294507260L);
    public static final long colorMuted = k2.c0_2.e(4287931320L);
}
