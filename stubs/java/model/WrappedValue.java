// Stand-in for OkHttp's HttpUrl as the decompiled converter reads it: a wrapper around its url string.
package model;

public final class WrappedValue {
    public final String value;

    public WrappedValue(String value) {
        this.value = value;
    }
}
