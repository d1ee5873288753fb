// Stand-in for media3's ExtensionLoader.ConstructorSupplier as embedded in AdMob (not served), with the method the decompiled fragment overrides.
package t8;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface vk2 {
    Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
