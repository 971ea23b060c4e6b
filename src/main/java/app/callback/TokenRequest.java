/*
 * Volley string request whose form-encoded body carries a single "token" parameter. Volley reads
 * getParams only when building a body, so the token is sent for methods such as POST or PUT but
 * not for GET.
 */
package app.callback;

import com.network.callinfo.FRSrching;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class TokenRequest extends com.android.volley.toolbox.StringRequest {
    public TokenRequest(FRSrching searching, int method, String url, Response.Listener complete, Response.ErrorListener error) {
        super(method, url, complete, error);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", "YOUR_API_TOKEN");
        return params;
    }
}
