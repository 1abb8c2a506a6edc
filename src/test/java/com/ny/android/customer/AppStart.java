/*
 * Robolectric run with native graphics that follows the screens from the launcher intent. The
 * backend server is started once per class unless snk.server is set. For up to five screens it
 * advances the main looper, gives server threads real time to reply, prints the visible texts and
 * saves a 1080x1920 PNG, then builds the next activity from the intent the current one started.
 * When the loading screen starts nothing, the pager jumps to its last page and its clickable pages
 * are clicked.
 */
package com.ny.android.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part. Starts the backend stand-in (unless -Dsnk.server is set), launches
 * SNKWelcomeActivity as the launcher does, runs the looper through each screen it leads to, prints the
 * screen's visible texts and saves a PNG of it under target/screens/. On a first launch the guide's last
 * page is tapped, as a user does, to enter the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void server() {
        // Only the property's presence is checked, not its value.
        if (System.getProperty("snk.server") == null) {
            BackendServer.shared();
        }
    }

    @Test
    public void start() throws Exception {
        // The explicit class name gives the intent the same component a launcher intent would
        // carry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.ny.android.customer", SNKWelcomeActivity.class.getName());
        Activity activity = Robolectric.buildActivity(SNKWelcomeActivity.class, launch).setup().get();
        // At most five screens; n also numbers the PNG files.
        for (int n = 0; activity != null && n < 5; n++) {
            // Advances the looper clock by 3 s, running delayed messages due within that time,
            // such as screen timers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // 100 rounds of 20 ms give server threads about 2 s of wall time, and each round runs
            // whatever they have posted.
            for (int i = 0; i < 100; i++) {  // replies come from the server's threads in real time
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            show(activity, n);
            // getNextStartedActivity removes the intent from the shadow's queue as it returns it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity instanceof SNKLoadingActivity) {
                ViewPager pager = activity.findViewById(R.id.viewPager_loading);
                // Last page index is count - 1; four pages give index 3.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                // Every attached page with a click listener is clicked, since the pager's child
                // order need not match page order.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).hasOnClickListeners()) {
                        pager.getChildAt(i).performClick();
                    }
                }
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Stops when nothing was started or the intent names no component.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Built with the started intent so its extras reach the next screen; the previous
            // activity is left as it is.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void show(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Exact 1080x1920 measure and layout, so the text dump and the PNG use the same size
        // whatever Robolectric's display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Real pixels here depend on the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory; an existing directory is fine.
        dir.mkdirs();
        // Named like 0-SNKWelcomeActivity.png, so a later run overwrites files with the same name.
        File png = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Depth-first, so texts come out in view tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
