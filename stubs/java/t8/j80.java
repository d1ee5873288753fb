// Stand-in for the Tink engine factory embedded in AdMob (not served), with the method the decompiled fragment overrides.
package t8;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface j80 {
    Object d(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
