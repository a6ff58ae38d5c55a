/*
 * Starts MainActivity in a fresh sandbox with no recorded consent and prints each shown text of
 * the consent dialog and the label of its positive button. It then clicks that button and waits
 * until activity.current is 0. After that it prints the launcher's shown texts and tries to save a
 * PNG of its window. Everything goes to standard out, and nothing is asserted.
 */
package start;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrelor.cn.ui.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.StandIn;

/**
 * The README's start command: the app as a new user starts it, against the server stand-in; prints
 * the privacy consent, agrees to it, then prints the visible texts of the launcher and saves
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp {
    @Test
    public void start() throws Exception {
        StandIn.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        print(consent.getWindow().getDecorView());
        System.out.println("-> " + consent.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.until(() -> activity.current == 0);
        View root = activity.getWindow().getDecorView();
        print(root);
        // Any failure while drawing or writing, such as a zero-sized window that createBitmap
        // refuses, is printed and does not fail the run.
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start-screen.png");
        } catch (Throwable e) {
            System.out.println("no screenshot here: " + e);
        }
    }

    private static void print(View view) {
        // A hidden view is skipped along with its whole subtree. Shown views are visited
        // depth-first in child order, and buttons print too because they are TextViews.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
