/*
 * Converts an input into a form a loader can use, with the int kind fixed at construction choosing
 * the conversion. Kind 0 wraps bytes in a ByteBuffer, kind 1 maps local Uris to Files, kind 2
 * reads a field of z_2, kind 3 turns a resource id into an android.resource Uri, kind 4 turns a
 * named android.resource Uri into its numeric form, and any other kind parses a String. options.a
 * is used as the Context for the resource lookups. A null return means the input was not accepted.
 */
package media.uri;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import hf.z_2;

import j7.m_2;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import n7.e_2;

import oe.r_2;

public final class UriMapper {

    // selects which kind of input this mapper converts
    public final int kind;

    public UriMapper(int kind) {
        this.kind = kind;
    }

    public final Object map(Object obj, m_2 options) throws PackageManager.NameNotFoundException {
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) obj;
                // ByteBuffer.wrap is backed by the given array and does not copy it.
                return ByteBuffer.wrap(bytes);
            case 1:
                Uri uri = (Uri) obj;
                if (!e_2.c(uri)) {
                    String scheme = uri.getScheme();
                    if (scheme == null || scheme.equals("file")) {
                        String uriPath = uri.getPath();
                        if (r_2.w0(uriPath == null ? "" : uriPath, '/')
                                && (String) td.m_2.U(uri.getPathSegments()) != null) {
                            if (!Intrinsics.areEqual(uri.getScheme(), "file")) {
                                return new File(uri.toString());
                            }
                            String path = uri.getPath();
                            if (path != null) {
                                return new File(path);
                            }
                        }
                    }
                }
                return null;
            case 2:
                return ((z_2) obj).i;
            case 3:
                int intValue = ((Number) obj).intValue();
                Context context = options.a;
                try {
                    if (context.getResources().getResourceEntryName(intValue) == null) {
                        return null;
                    }
                    return Uri.parse("android.resource://" + context.getPackageName() + '/' + intValue);
                } catch (Resources.NotFoundException notFound) {
                    return null;
                }
            case 4:
                Uri resourceUri = (Uri) obj;
                if (!Intrinsics.areEqual(resourceUri.getScheme(), "android.resource")) {
                    return null;
                }
                String authority = resourceUri.getAuthority();
                if (authority == null || r_2.j0(authority) || resourceUri.getPathSegments().size() != 2) {
                    return null;
                }
                String packageName = resourceUri.getAuthority();
                if (packageName == null) {
                    packageName = "";
                }
                // Throws PackageManager.NameNotFoundException, declared on map, when no installed
                // package matches the authority.
                Resources resourcesForApplication = options.a.getPackageManager().getResourcesForApplication(packageName);
                List<String> pathSegments = resourceUri.getPathSegments();
                int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), pathSegments.get(0), packageName);
                // getIdentifier returns 0 when the type and name are not found, and that case
                // throws IllegalStateException instead of returning null.
                if (identifier != 0) {
                    return Uri.parse("android.resource://" + packageName + '/' + identifier);
                }
                throw new IllegalStateException(("Invalid android.resource URI: " + resourceUri).toString());
            default:
                // Any kind not handled above expects a String. Any other input type throws
                // ClassCastException.
                return Uri.parse((String) obj);
        }
    }
}
