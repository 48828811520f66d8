/*
 * Walks the app's real launch path in a Robolectric test and records each screen. launch() finds
 * the launcher activity through the package manager. follow() builds whichever activity the
 * previous one started, and show() prints the visible view tree and saves a PNG. The shot counter
 * numbers the PNG files in the order the screens appeared. NATIVE graphics mode lets draw() render
 * real pixels into the bitmap.
 */
package com.seldator.lovequestionlifeanswer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does, from its launcher activity: the splash, then the about screen of
 * a first launch, then the home screen. Prints each screen's views and saves it as
 * target/screens/&lt;n&gt;-&lt;activity&gt;.png. Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Incremented before use in show(), so the first saved file is numbered 1.
     */
    private int shot;

    @Test
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity, so the run starts wherever the
        // manifest points rather than at a fixed class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume and makes its window
        // visible, so the decor view has been laid out before show() reads its size.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(activity);
        // Advances four seconds of main-looper time so that delayed work has run before follow()
        // reads the started intent, such as a splash that opens the next screen after a pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity = follow(activity);
        show(activity);
        View next = activity.findViewById(R.id.btn_about_continue);
        // The button only exists on the about screen of a first launch; when it is absent, the
        // click and the extra screen are skipped.
        if (next != null) {
            next.performClick();
            activity = follow(activity);
            show(activity);
        }
        // A dialog opened on the last screen, such as the font-mode prompt, sits outside the
        // activity's decor view, so its tree is printed separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private Activity follow(Activity from) throws Exception {
        // getNextStartedActivity takes the intent recorded by the previous activity; if nothing
        // was started it returns null and next.getComponent() throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the work posted during setup, such as fragment transactions, so the new screen is
        // complete before it is printed.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName());
        print(decor, "");
        // The bitmap takes the decor's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens on the first save; later saves find it already there.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    private void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // Prints the short resource name, such as " #texthome". An id with no resource entry
            // throws NotFoundException, and the catch then prints the raw number instead.
            id = view.getId() != View.NO_ID ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException e) {
            id = " #" + view.getId();
        }
        // Buttons extend TextView, so their labels are printed as well.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
