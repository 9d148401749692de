/*
 * Static helpers for integer sums and hash mixing, string building, Compose composer and state
 * calls, warning logs and closing resources. They share no state and work only on their arguments.
 * Helpers that take a StringBuilder append to it in place and return its whole contents.
 */
package app.core;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNothingValueException;

public abstract class CommonUtils {
    public static int sumOfX(int a, int b, int c) {
        return com.google.crypto.tink.shaded.protobuf.m_2.X(a) + b + c;
    }

    public static int sumOfY(int a, int b, int c, int d) {
        return com.google.crypto.tink.shaded.protobuf.m_2.Y(a) + b + c + d;
    }

    public static KotlinNothingValueException throwIllegalState(String msg) {
        a3.a_2.c(msg);
        return new KotlinNothingValueException();
    }

    /**
     * Math.round on a float rounds halves up and maps NaN to 0: a 1f, b 0.5f and factor 3 give
     * 4.5, which rounds to 5.
     */
    public static int roundedProduct(float a, float b, float factor) {
        return Math.round((a + b) * factor);
    }

    public static int sumOfYBytes(int a, int b, int c) {
        return androidx.datastore.preferences.protobuf.j_2.y(a) + b + c;
    }

    public static int sumOfZBytes(int a, int b, int c, int d) {
        return androidx.datastore.preferences.protobuf.j_2.z(a) + b + c + d;
    }

    /**
     * The string's hash is added before the multiply: base 3, s "a" (hash 97) and mult 31 give (3
     * + 97) * 31 = 3100; large results wrap, and a null s throws NullPointerException.
     */
    public static int hashMix(int base, int mult, String s) {
        return (base + s.hashCode()) * mult;
    }

    /**
     * List hash codes depend on the elements and their order, so the same items in another order
     * usually mix to a different value.
     */
    public static int hashMixList(int base, int mult, List list) {
        return (base + list.hashCode()) * mult;
    }

    public static long themeColorAlpha(MaterialTheme theme, o1.l composer, int i, float alpha) {
        long base = theme.getColors(composer, i).c();
        return k2.t_2.c(base, alpha);
    }

    /**
     * policy is recorded on composer0 before locals on composer1, and key comes back boxed as an
     * Integer.
     */
    public static Integer composeKeys(ComposerImpl composer0, b3.z0_2 policy, ComposerImpl composer1, o1.n1_2 locals, int key) {
        o1.p_2.n(composer0, policy, d3.g_2.f);
        o1.p_2.n(composer1, locals, d3.g_2.e);
        return key;
    }

    /**
     * Because a is a String, sep is appended as a character and not added as a number: '/', "a"
     * and "b" give "a/b".
     */
    public static String joinChar(char sep, String a, String b) {
        return a + sep + b;
    }

    /**
     * sb is changed in place, and the result is everything it holds, not just the new text: sb
     * holding "x=" with value 5 and suffix ";" gives "x=5;".
     */
    public static String appendLongAndString(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Like appendLongAndString, this and the next two helpers leave the appended text in sb after
     * the call.
     */
    public static String appendIntAndString(StringBuilder sb, int i, String suffix) {
        sb.append(i);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static String appendBoolAndChar(StringBuilder sb, boolean b, char ch) {
        sb.append(b);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * The builder is returned, not a string, so callers can keep appending; 7, "n=" and "!" build
     * "n=7!".
     */
    public static StringBuilder buildLongString(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * All five arguments are chained in order, e included.
     */
    public static StringBuilder buildFourStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static KotlinNothingValueException throwUnsupported(String msg) {
        c4.a_2.c(msg);
        return new KotlinNothingValueException();
    }

    public static o1.r1_2 rememberColor(long value, o1.b0_2 local) {
        return local.c(new k2.t_2(value));
    }

    /**
     * The state is obtained before composer.u(b) is called, and that order is kept.
     */
    public static o1.x2_2 rememberUpdatedColor(long value, ComposerImpl composer, int i, boolean b) {
        o1.x2_2 s = SnapshotStateKt.rememberUpdatedState(new k2.t_2(value), composer, i);
        composer.u(b);
        return s;
    }

    public static void emitKeyed(int key, ComposerImpl composer, int i, d3.e_2 content) {
        composer.y0(key);
        composer.c(content, i);
    }

    /**
     * msg is passed as Log.w's first argument, and tag followed by code as its second: tag "err"
     * with code 3 gives "err3".
     */
    public static void logWarning(int code, String tag, String msg) {
        Log.w(msg, new StringBuilder(tag).append(code).toString());
    }

    /**
     * Both ints are boxed; if k1 equals k2, the second put replaces the first and the map keeps
     * v2.
     */
    public static void putPair(int v1, HashMap map, String k1, int v2, String k2) {
        map.put(k1, v1);
        map.put(k2, v2);
    }

    public static void composeTwoGroups(int key, o1.l c0, d3.e_2 c1, o1.l c2, d3.d_2 b2) {
        o1.p_2.h(c0, key, c1);
        o1.p_2.l(c2, b2);
    }

    public static void setColorState(long value, o1.i1_2 state) {
        state.setValue(new k2.t_2(value));
    }

    /**
     * The three composers are called in a fixed order: key with d3.g_2.g on c0, then d3.g_2.h on
     * c1, then mod on c2.
     */
    public static void composeThreeGroups(ComposerImpl c0, Integer key, ComposerImpl c1, ComposerImpl c2, d2.t_2 mod) {
        o1.p_2.h(c0, key, d3.g_2.g);
        o1.p_2.l(c1, d3.g_2.h);
        o1.p_2.n(c2, mod, d3.g_2.d);
    }

    /**
     * A null argument fails every instanceof test and ends at the IllegalArgumentException.
     */
    public static void closeQuietly(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }
        if (closeable instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService) closeable;
            if (executor != ForkJoinPool.commonPool()) {
                if (executor.isTerminated()) {
                    return;
                }
                executor.shutdown();
                boolean retry = false;
                // Wait until terminated; on the first interrupt force a shutdown and restore the flag afterwards.
                while (true) {
                    try {
                        if (executor.awaitTermination(1L, TimeUnit.DAYS)) {
                            break;
                        }
                    } catch (InterruptedException e) {
                        if (!retry) {
                            executor.shutdownNow();
                            retry = true;
                        }
                    }
                }
                if (retry) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            return;
        }
        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
        } else if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
        } else {
            if (!(closeable instanceof MediaDrm)) {
                throw new IllegalArgumentException();
            }
            ((MediaDrm) closeable).release();
        }
    }

    /**
     * Works like logWarning, but appends value as text in place of a numeric code.
     */
    public static void logWarningConcat(String tag, String value, String msg) {
        Log.w(msg, new StringBuilder(tag).append(value).toString());
    }
}
