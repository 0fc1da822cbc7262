/*
 * Robolectric run that drives a real launch against LessonLaunch's local SNTP server and a store
 * filled from a JSON file, then dumps each screen. show prints the visible texts and images of an
 * activity's view tree and draws its decor view into a PNG, so the result can be checked by eye.
 */
package com.bridenex.secureclient;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenex.secureclient.ui.LessonPreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: hosts the app with the sample lesson and store, from the launcher to the lesson
 * preview, where the app waits for the user; prints each screen and saves it as
 * target/&lt;screen&gt;.png. Run with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * The rule starts the local time server and resets the shared state before the test, and stops
     * the server afterwards.
     */
    @Rule
    public LessonLaunch launch = new LessonLaunch();

    @Test
    public void start() throws Exception {
        LessonLaunch.fillStore("stubs/data/store.json");
        MainActivity main = LessonLaunch.launch(LessonLaunch.sampleIntent());
        show(main);
        // Waits up to ten seconds for the launcher to start the preview, then builds the preview
        // from that intent.
        LessonPreviewActivity preview = LessonLaunch.follow(main, LessonPreviewActivity.class).get();
        // Lets work posted from other threads reach the screen before it is captured.
        LessonLaunch.settle(500);
        show(preview);
    }

    static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("=== " + name + " (" + activity.getTitle() + ")");
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        // The size is clamped to at least 1x1 because a view that was never laid out reports zero,
        // and createBitmap rejects a zero size.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view, String indent) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews print nothing; buttons are TextViews, so their labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(indent + "[image]");
        }
        if (view instanceof ViewGroup) {
            // Children keep the same indent, so the output is a flat list in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
