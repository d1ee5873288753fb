// Stand-in for an AdMob-internal function interface (not served), with the method the decompiled fragment overrides.
package t8;

import org.json.JSONException;

public interface dk1 {
    Object e_4(Object signals) throws JSONException;
}
