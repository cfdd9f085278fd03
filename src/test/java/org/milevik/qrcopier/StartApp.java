/*
 * Runs the real app inside Robolectric much as a device launch would. start seeds Orma, resolves
 * the launcher activity through the package manager instead of naming a class, drives it to
 * resumed and drains the main looper; printTexts then walks the view tree and the decor view is
 * drawn into a bitmap.
 */
package org.milevik.qrcopier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.gfx.android.orma.AccessThreadConstraint;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.milevik.qrcopier.bind.OrmaDatabase;
import org.milevik.qrcopier.bind.QrItem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host: saves three example codes, launches the manifest's
 * launcher activity, prints the texts on the screen and saves a picture of it as target/screen.png.
 * Not a test (surefire skips it); run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Depth-first walk; only shown TextViews with non-empty text are printed, and buttons count
     * too since Button extends TextView.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // NONE lifts Orma's write restriction for the main thread, on which this run writes.
        OrmaDatabase orma = new OrmaDatabase.Builder(application).writeOnMainThread(AccessThreadConstraint.NONE).build();
        String[][] examples = {{"Memo", "Buy milk"}, {"Web site", "https://example.org"},
                {"Home Wi-Fi", "WIFI:S:home;T:WPA;P:secret;;"}};
        for (int i = 0; i < examples.length; i++) {
            QrItem item = new QrItem();
            item.setName(examples[i][0]);
            item.setValue(examples[i][1]);
            // Each item gets its position in the array as sort key, 0 to 2.
            item.setSort(i);
            orma.relationOfQrItem().upsert(item);
        }

        // Reads the launcher from the manifest, so the run follows whichever activity is declared
        // as the entry point.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs tasks posted during startup, so the screen holds their results before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        printTexts(screen);
        // Needs a laid-out decor view: a zero width or height makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, whose target folder must
        // already exist; try-with-resources closes the stream.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
