// Stand-in for an AdMob-internal owner class (AdMob is not served; identity unknown): c.G(argument) is the call
// the decompiled callable makes.
package g7;

import a7.p_2;

public final class h_2 {
    public final Handler c;

    public h_2(Handler c) {
        this.c = c;
    }

    public interface Handler {
        Object G(p_2 argument);
    }
}
