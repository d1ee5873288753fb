// Stand-in for kotlinx.coroutines' internal Symbol: a named marker object.
package vd;

public final class s_2 {
    public final String symbol;

    public s_2(String symbol) {
        this.symbol = symbol;
    }
}
