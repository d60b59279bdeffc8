/*
 * Stand-in for the AppLovin SDK's core object (the SDK is not served here): its settings, which can
 * be read and set, the user tokens that requests carry, and the task manager.
 */
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.e.TaskManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class m {
    private final Map<b_2<?>, Object> settings = new ConcurrentHashMap<>();
    private final TaskManager taskManager = new TaskManager();
    private final String cuid;
    private final String compassRandomToken = UUID.randomUUID().toString();
    private final String randomToken = UUID.randomUUID().toString();

    /** cuid is the publisher's own id for the user, or null when it has none. */
    public m(String cuid) {
        this.cuid = cuid;
    }

    public <T> T a(b_2<T> setting) {
        Object value = settings.get(setting);
        return value != null ? (T) value : setting.defaultValue;
    }

    public <T> void a(b_2<T> setting, T value) {
        settings.put(setting, value);
    }

    public String m() {
        return cuid;
    }

    public String n() {
        return compassRandomToken;
    }

    public String o() {
        return randomToken;
    }

    public TaskManager S() {
        return taskManager;
    }
}
