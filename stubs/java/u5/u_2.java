// Stand-in for the Facebook SDK's GraphRequest (not served): j.i builds a POST request, d() sends it; the stand-in logs the request.
package u5;

import android.util.Log;

import org.json.JSONObject;

public final class u_2 {
    public static final c_2 j = new c_2();

    public final String graphPath;
    public final JSONObject graphObject;

    private u_2(String graphPath, JSONObject graphObject) {
        this.graphPath = graphPath;
        this.graphObject = graphObject;
    }

    public void d() {
        Log.i("FacebookSdk", "POST " + graphPath + " " + graphObject);
    }

    public interface b_2 {
    }

    public static final class c_2 {
        public u_2 i(Object accessToken, String graphPath, JSONObject graphObject, b_2 callback) {
            return new u_2(graphPath, graphObject);
        }
    }
}
