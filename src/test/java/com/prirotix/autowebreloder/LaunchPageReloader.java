/*
 * Launches PageReloader from the launcher intent and prints its decor view tree depth-first, one
 * line per view, indenting two spaces per level. It asserts nothing, so it only fails when a step
 * throws.
 */
package com.prirotix.autowebreloder;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, from the manifest's launcher, lets the main looper run and prints
 * the screen's views: class, id, text (a web view's address) and whether it is shown. Run it with
 * mvn -q test -Dtest=LaunchPageReloader; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchPageReloader {

    @Test
    public void launch() {
        // getLaunchIntentForPackage resolves the manifest's launcher entry, so the activity starts
        // with that intent's action and categories rather than a bare component intent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup drives the activity through create, start, post-create, resume and visible.
        PageReloader activity = Robolectric.buildActivity(PageReloader.class, launcher).setup().get();
        // Runs the tasks posted to the main looper during setup, so the printed tree shows their
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for
                // an id with no resource entry. The catch then prints the raw number instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof WebView) {
            line.append(" url=").append(((WebView) view).getUrl());
        }
        // isShown is true only when this view and every ancestor are visible and attached to a
        // window.
        line.append(view.isShown() ? " shown" : " hidden");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                print(group.getChildAt(index), indent + "  ");
            }
        }
    }
}
