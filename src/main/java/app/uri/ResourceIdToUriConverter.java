/*
 * Turns a resource id into an android.resource URI for this app's package, or returns null when
 * the id names no resource.
 */
package app.uri;

import android.content.res.Resources;
import android.net.Uri;

import conversion.ConversionContext;

public final class ResourceIdToUriConverter implements Converter {
    @Override
    public Object convert(Object obj, ConversionContext conversionContext) {
        int intValue = ((Number) obj).intValue();
        boolean found = false;
        try {
            // getResourceEntryName throws NotFoundException for unknown ids; it is caught, so
            // found stays false.
            if (conversionContext.context.getResources().getResourceEntryName(intValue) != null) {
                found = true;
            }
        } catch (Resources.NotFoundException unused) {
        }
        if (!found) {
            return null;
        }
        Uri parse = Uri.parse(new StringBuilder("android.resource://").append(conversionContext.context.getPackageName()).append('/').append(intValue).toString());
        return parse;
    }
}
