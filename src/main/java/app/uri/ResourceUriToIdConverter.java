/*
 * Rewrites a name-based android.resource URI into its numeric-id form by looking the name up in
 * the owning package's resources. Other schemes, blank authorities and paths without exactly two
 * segments give null.
 */
package app.uri;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.util.List;

import kotlin.text.StringsKt;

import conversion.ConversionContext;

public final class ResourceUriToIdConverter implements Converter {
    @Override
    public Object convert(Object obj, ConversionContext conversionContext) {
        Uri uri = (Uri) obj;
        if ("android.resource".equals(uri.getScheme())) {
            String authority = uri.getAuthority();
            if (authority == null || StringsKt.isBlank(authority) || uri.getPathSegments().size() != 2) {
                return null;
            }
            String authority2 = uri.getAuthority();
            if (authority2 == null) {
                authority2 = "";
            }
            Resources resourcesForApplication;
            try {
                resourcesForApplication = conversionContext.context.getPackageManager().getResourcesForApplication(authority2);
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package propagates as the checked NameNotFoundException through
                // rethrow; the throw keyword only satisfies the compiler, since rethrow never
                // returns.
                throw rethrow(e);
            }
            List<String> pathSegments = uri.getPathSegments();
            int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), pathSegments.get(0), authority2);
            if (identifier != 0) {
                return Uri.parse("android.resource://" + authority2 + "/" + identifier);
            }
            throw new IllegalStateException(("Invalid android.resource URI: " + uri).toString());
        }
        return null;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
