// Stand-in for ZXing's DataMatrix EncoderContext (not served): a message, a position f in it, the codewords e, the new encoding g and the symbol h.
package gc;

public class d_2 {
    public final String a;
    public final StringBuilder e = new StringBuilder();
    public int f;
    public int g = -1;
    public SymbolInfo h;

    public d_2(String msg) {
        this.a = msg;
    }

    public boolean d() {
        return f < a.length();
    }

    public char b() {
        return a.charAt(f);
    }

    public int a() {
        return e.length();
    }

    public int c() {
        return a.length() - f;
    }

    public void e() {
        f(a());
    }

    // The symbol grows to hold len codewords when the current one is missing or too small.
    public void f(int len) {
        if (h == null || len > h.b) {
            h = new SymbolInfo(len);
        }
    }

    public static final class SymbolInfo {
        public final int b;

        public SymbolInfo(int dataCapacity) {
            this.b = dataCapacity;
        }
    }
}
