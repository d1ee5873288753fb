// Stand-in for Firebase's ComponentRegistrarProcessor (Firebase is not served): collects a registrar's components.
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List collectComponents(ComponentRegistrar componentRegistrar);
}
