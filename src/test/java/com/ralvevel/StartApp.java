/*
 * Starts the local server, builds the launcher activity under Robolectric with native graphics,
 * prints every visible non-empty text in its view tree and renders the whole window to a PNG.
 * printTexts walks the hierarchy depth first, and start drives the steps in order. The activity
 * must be fully set up before the decor view has a size that the bitmap can be made from.
 */
package com.ralvevel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvevel.secondphase.ui.main.WelcomeNewActivity;
import com.ralvevel.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the local server, launches the launcher activity under
 * Robolectric, prints the texts on its screen and writes the screen to target/start-screen.png.
 * Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static void printTexts(View view) {
        // A view that is invisible or gone hides its whole subtree, so the walk stops here and
        // does not visit any of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so the printed texts follow layout order, depth
            // first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("local server: " + TestServer.ensureStarted());
        // setupActivity takes the activity through create, start, resume and visible, so the decor
        // view is attached and laid out before its size is read.
        Activity screen = Robolectric.setupActivity(WelcomeNewActivity.class);
        View decor = screen.getWindow().getDecorView();
        System.out.println(screen.getClass().getName() + " shows:");
        printTexts(decor);
        // The size comes from the laid-out decor view, and createBitmap throws if either dimension
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // The stream is closed even if compress fails; the target directory must already exist,
        // because FileOutputStream does not create parent directories.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }
}
