// Stand-in for the Facebook SDK's FileDownloadTask (not served): a_2 = its Callback, a(file) = onComplete.
package d6;

import java.io.File;

public final class h_2 {
    public interface a_2 {
        void a(File file);
    }
}
