package app.uri;

import okhttp3.HttpUrl;

import conversion.ConversionContext;

public final class FieldExtractConverter implements Converter {
    @Override
    public Object convert(Object obj, ConversionContext conversionContext) {
        // Maps a url to its string; any input that is not an HttpUrl throws ClassCastException.
        return ((HttpUrl) obj).toString();
    }
}
