/*
 * Maps a local file URI to a File, returning null for asset URIs, non-file schemes and paths that
 * are not absolute.
 */
package app.uri;

import android.net.Uri;

import java.io.File;

import kotlin.collections.CollectionsKt;

import conversion.ConversionContext;

import c3.ImageUtils;

public final class UriToFileConverter implements Converter {
    @Override
    public Object convert(Object obj, ConversionContext conversionContext) {
        Uri uri = (Uri) obj;
        if (!ImageUtils.isAndroidAssetUri(uri)) {
            String scheme = uri.getScheme();
            if (scheme == null || scheme.equals("file")) {
                String path = uri.getPath();
                if (path == null) {
                    path = "";
                }
                // Only absolute paths with at least one segment map to a file
                if (path.length() > 0 && path.charAt(0) == '/' && CollectionsKt.firstOrNull(uri.getPathSegments()) != null) {
                    return new File(uri.getPath());
                }
            }
        }
        return null;
    }
}
