/*
 * Interface exposing the shared ServiceHolder singleton as a constant.
 */
package app.compat;

public interface ServiceProvider {

    public static final ServiceHolder instance = ServiceHolder.instance;
}
