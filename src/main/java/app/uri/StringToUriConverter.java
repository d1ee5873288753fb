/*
 * Parses the input, which must be a String, into a Uri with Uri.parse; any other input type throws
 * ClassCastException.
 */
package app.uri;

import android.net.Uri;

import conversion.ConversionContext;

public final class StringToUriConverter implements Converter {
    @Override
    public Object convert(Object obj, ConversionContext conversionContext) {
        Uri parse = Uri.parse((String) obj);
        return parse;
    }
}
