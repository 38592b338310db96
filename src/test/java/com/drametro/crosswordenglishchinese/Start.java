/*
 * Builds MainActivity through the Robolectric lifecycle and walks its view tree depth first,
 * printing the text of each visible TextView in child order.
 */
package com.drametro.crosswordenglishchinese;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a device would and prints the texts on its first screen.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // setup() runs create, start and resume, so views added in any of those callbacks exist
        // before printing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only this view's own flag is checked, so a visible TextView under a hidden parent is
        // still printed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
