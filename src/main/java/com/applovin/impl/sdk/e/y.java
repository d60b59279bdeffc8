package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

/**
 * Base for tasks that POST a JSON body to an endpoint derived from a() and pass the outcome to a
 * caller-supplied callback.
 */
public abstract class y extends a {
    public y(String tag, com.applovin.impl.sdk.m sdk) {
        super(tag, sdk);
    }

    public abstract String a();

    public void a(int code) {
        com.applovin.impl.sdk.utils.h.a(code, b);
    }

    public abstract void a(JSONObject parameters);

    public void a(JSONObject requestBody, com.applovin.impl.sdk.network.b_2.c_2<JSONObject> callback) {
        // The request has an empty JSONObject as its second value and h() as its int setting; the
        // body is sent unchanged.
        com.applovin.impl.sdk.network.c_2 request = ((com.applovin.impl.sdk.network.c_2.a) com.applovin.impl.sdk.network.c_2.a(b)
                .a(com.applovin.impl.sdk.utils.h.a(a(), b)).c(com.applovin.impl.sdk.utils.h.b(a(), b))
                .a(com.applovin.impl.sdk.utils.h.e(b)).b("POST").a(requestBody)
                .d(b.a(com.applovin.impl.sdk.c.b_2.eA).booleanValue())).a((Object) new JSONObject()).a(h()).a();
        // Both outcomes go to the caller unchanged: failure with code, message and response,
        // success with response and code.
        u<JSONObject> task = new u<JSONObject>(request, b) {
            @Override
            public void a(int code, String message, JSONObject response) {
                callback.a(code, message, response);
            }

            @Override
            public void a(JSONObject response, int code) {
                callback.a(response, code);
            }
        };
        task.a(com.applovin.impl.sdk.c.b_2.aT);
        task.b(com.applovin.impl.sdk.c.b_2.aU);
        b.S().a(task);
    }

    public abstract int h();

    // Builds the request body with the enabled user tokens, then lets the subclass add its own fields
    public JSONObject i() {
        JSONObject object = new JSONObject();
        String cuid = b.m();
        // cuid needs its setting on and a valid string; the two random tokens need only their
        // settings.
        if (b.a(com.applovin.impl.sdk.c.b_2.ds).booleanValue() && StringUtils.isValidString(cuid)) {
            JsonUtils.putString(object, "cuid", cuid);
        }
        if (b.a(com.applovin.impl.sdk.c.b_2.du).booleanValue()) {
            JsonUtils.putString(object, "compass_random_token", b.n());
        }
        if (b.a(com.applovin.impl.sdk.c.b_2.dw).booleanValue()) {
            JsonUtils.putString(object, "applovin_random_token", b.o());
        }
        // The subclass runs last, so it sees the token fields already in place.
        a(object);
        return object;
    }
}
