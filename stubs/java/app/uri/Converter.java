// Stand-in for Coil's Mapper (Coil is not served): converts one data value into another for an image request.
package app.uri;

import conversion.ConversionContext;

public interface Converter {
    Object convert(Object obj, ConversionContext conversionContext);
}
