/*
 * Builds two static singletons once, at class load: LOCAL around a DefaultFactory of kind 4, and a
 * fresh DefaultEntry.
 */
package app.core;

public abstract class Defaults {

    public static final o1.b0_2 LOCAL;
    public static final DefaultEntry INSTANCE;

    static {
        DefaultFactory factory = new DefaultFactory(4);
        LOCAL = new o1.b0_2(factory);
        INSTANCE = new DefaultEntry();
    }
}
