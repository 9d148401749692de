/*
 * Builds eight w1.d_2 wrappers once, during class initialisation, and exposes them as static
 * constants so callers share the same instances instead of creating new ones per use.
 */
package app.ui;

/**
 * Cached composable lambda wrappers.
 */
public abstract class ComposableLambdaCache {
    public static final w1.d_2 cachedLambda1;
    public static final w1.d_2 cachedLambda2;
    public static final w1.d_2 cachedLambda3;
    public static final w1.d_2 cachedLambda4;
    public static final w1.d_2 cachedLambda5;
    public static final w1.d_2 cachedLambda6;
    public static final w1.d_2 cachedLambda7;
    public static final w1.d_2 cachedLambda8;

    static {
        // Each wrapper gets a fixed int key, a body read from ComposableLambdaBody (or
        // ComposableLambdaBodyAlt for the third and seventh), and false.
        w1.d_2 lambda1 = new w1.d_2(866784315, ComposableLambdaBody.lambda1Body, false);
        cachedLambda1 = lambda1;
        w1.d_2 lambda2 = new w1.d_2(1714259275, ComposableLambdaBody.lambda2Body, false);
        cachedLambda2 = lambda2;
        w1.d_2 lambda3 = new w1.d_2(-1836397928, ComposableLambdaBodyAlt.lambda3Body, false);
        cachedLambda3 = lambda3;
        w1.d_2 lambda4 = new w1.d_2(-1406416085, ComposableLambdaBody.lambda4Body, false);
        cachedLambda4 = lambda4;
        w1.d_2 lambda5 = new w1.d_2(566090785, ComposableLambdaBody.lambda5Body, false);
        cachedLambda5 = lambda5;
        w1.d_2 lambda6 = new w1.d_2(-1624772335, ComposableLambdaBody.lambda6Body, false);
        cachedLambda6 = lambda6;
        w1.d_2 lambda7 = new w1.d_2(939725476, ComposableLambdaBodyAlt.lambda7Body, false);
        cachedLambda7 = lambda7;
        w1.d_2 lambda8 = new w1.d_2(-1341284559, ComposableLambdaBody.lambda8Body, false);
        cachedLambda8 = lambda8;
    }
}
