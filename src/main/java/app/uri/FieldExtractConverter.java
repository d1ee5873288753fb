package app.uri;

import model.WrappedValue;

import conversion.ConversionContext;

public final class FieldExtractConverter implements Converter {
    @Override
    public Object convert(Object obj, ConversionContext conversionContext) {
        // Unwraps the stored value; any input that is not a WrappedValue throws
        // ClassCastException.
        return ((WrappedValue) obj).value;
    }
}
