/*
 * Picks a backend by Android SDK level, using f_2.b from API 34 on and x6.c_2.f below it.
 */
package app.compat;

import android.os.Build;

import x6.e_2;
import x6.f_2;

public final class PlatformServiceProvider implements ServiceProvider {
    public final e_2 backend;

    public PlatformServiceProvider() {
        backend = Build.VERSION.SDK_INT >= 34 ? f_2.b : x6.c_2.f;
        od.d_2.b(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
