// Stand-in for the image result type the decompiled Coil helper describes (Coil is not served).
package results;

public abstract class ImageResult {
    public static final class Message extends ImageResult {
        public final CharSequence text;

        public Message(CharSequence text) {
            this.text = text;
        }
    }
}
