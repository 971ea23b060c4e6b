package app.callback;

import com.network.callinfo.FRSrching;

import g2.p_2;

import java.util.HashMap;
import java.util.Map;

public class TokenRequest extends h2.j_2 {
    public TokenRequest(FRSrching searching, int method, String url, p_2.b_2 complete, p_2.a_2 error) {
        super(method, url, complete, error);
    }

    /**
     * Builds a new map on every call, holding just the single "token" entry.
     */
    @Override
    public Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("token", "YOUR_API_TOKEN");
        return params;
    }
}
