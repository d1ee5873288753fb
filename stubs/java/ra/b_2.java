// Stand-in for the Facebook SDK's Validate (not served): d tells whether an activity of the app opens the redirect URI.
package ra;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public final class b_2 {
    public static boolean d(Context context, String redirectUri) {
        if (context == null || redirectUri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri));
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        return activities != null && !activities.isEmpty();
    }
}
