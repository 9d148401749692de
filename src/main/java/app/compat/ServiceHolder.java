/*
 * Eagerly creates one shared holder and one PlatformServiceProvider as static singletons.
 */
package app.compat;

public final class ServiceHolder {
    public static final ServiceHolder instance = new ServiceHolder();
    public static final PlatformServiceProvider platform = new PlatformServiceProvider();
}
