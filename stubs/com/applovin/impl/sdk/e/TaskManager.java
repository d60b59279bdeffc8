/*
 * Stand-in for the AppLovin SDK's task manager (the SDK is not served here): runs each task on a
 * thread of its own, named by the task's tag.
 */
package com.applovin.impl.sdk.e;

public class TaskManager {
    public void a(a task) {
        new Thread(task, task.tag).start();
    }
}
