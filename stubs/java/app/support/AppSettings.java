// Stand-in for the Facebook SDK's FetchedAppSettings (not served): the settings handed to the settings callback.
package app.support;

public final class AppSettings {
}
