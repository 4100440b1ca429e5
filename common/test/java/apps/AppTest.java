/*
 * Robolectric tests that find the app's activities and view ids by name under the running
 * application's package, so the same test class checks whichever app module runs it. The flow
 * checked is splash to main, a start button that only opens the video screen while the checkbox is
 * ticked, and the share, rate, more-apps and exit buttons on the video screen. Each test builds
 * fresh activities, and most use setup(), which takes an activity through create, start and resume
 * to visible.
 */
package apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The jobs of whichever app module runs it: its classes are found from the launcher intent of the
 * package under test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The package name is the root for class lookups, view ids and every expected intent target.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();

    /**
     * With a package of "apps", the name "SplashScreen" resolves to apps.SplashScreen. A missing
     * class throws ClassNotFoundException, and a class that is not an Activity fails in
     * asSubclass.
     */
    private Class<? extends Activity> screen(String name) throws ClassNotFoundException {
        return Class.forName(pkg + "." + name).asSubclass(Activity.class);
    }

    /**
     * getIdentifier gives 0 for an unknown name, so a renamed view makes findViewById return null
     * and the test fails with a NullPointerException.
     */
    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", pkg);
    }

    private Activity main2() throws Exception {
        return Robolectric.buildActivity(screen("Main2Activity")).setup().get();
    }

    /**
     * The activity is only created at first, so the shared animation is checked before start,
     * resume and visible run.
     */
    @Test
    public void startOpensSplashThenMainActivity() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(pkg);
        assertEquals(pkg + ".SplashScreen", launch.getComponent().getClassName());
        Class<? extends Activity> splashClass = screen("SplashScreen");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(splashClass, launch).create();
        Activity splash = controller.get();
        assertNotNull(splash.findViewById(id("iv")).getAnimation());
        assertSame(splash.findViewById(id("iv")).getAnimation(), splash.findViewById(id("tv")).getAnimation());
        controller.start().resume().visible();

        // Threads whose class is nested in the splash class (named Outer$...) are joined for up to
        // five seconds each. This lets a delayed hand-off finish before the looper is drained.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().startsWith(splashClass.getName() + "$")) {
                t.join(5000);
            }
        }
        // This runs any work those threads posted to the main thread, such as starting the next
        // activity.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(pkg + ".MainActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * buildActivity creates the instance without calling onCreate, so the field named packagePart5
     * can be set to "other" first. Each screen must then throw NullPointerException from create.
     * The name is the failure message, and getDeclaredField fails if the field is declared only in
     * a superclass.
     */
    @Test
    public void eachScreenThrowsUnderAnotherPackage() throws Exception {
        for (String name : new String[] {"SplashScreen", "MainActivity", "Main2Activity"}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen(name));
            Field part = controller.get().getClass().getDeclaredField("packagePart5");
            part.setAccessible(true);
            part.set(controller.get(), "other");
            assertThrows(name, NullPointerException.class, controller::create);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns. The first null proves the unticked
     * click started nothing, and the second call sees only the launch made after ticking.
     */
    @Test
    public void startButtonOpensVideoScreenOnlyWhileTicked() throws Exception {
        Activity main = Robolectric.buildActivity(screen("MainActivity")).setup().get();
        main.findViewById(id("bttn_1_1")).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(id("checkboxplay")).performClick();
        main.findViewById(id("bttn_1_1")).performClick();
        assertEquals(pkg + ".Main2Activity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The field is read before and after the click. assertNotSame requires a new object reference,
     * not a reload of the same one.
     */
    @Test
    public void checkboxClickMakesANewInterstitial() throws Exception {
        Activity main = Robolectric.buildActivity(screen("MainActivity")).setup().get();
        Field ad = main.getClass().getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        Object before = ad.get(main);
        CheckBox box = main.findViewById(id("checkboxplay"));
        box.performClick();
        assertTrue(box.isChecked());
        assertNotSame(before, ad.get(main));
        assertFalse(main.isFinishing());
    }

    /**
     * START means start() was called on the view. The URI authority must be the package, and bytes
     * 4 to 7 of an ISO base media file hold the box type "ftyp", so this checks that a bundled
     * MP4-family clip is readable.
     */
    @Test
    public void videoScreenPlaysTheBundledClip() throws Exception {
        Activity main2 = main2();
        ShadowVideoView video = shadowOf((VideoView) main2.findViewById(id("vv")));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        Uri uri = Uri.parse(video.getVideoURIString());
        assertEquals(pkg, uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            byte[] head = new byte[8];
            assertEquals(8, in.read(head));
            assertEquals("ftyp", new String(head, 4, 4, "US-ASCII"));
        }
    }

    /**
     * The chooser wraps the real send intent in EXTRA_INTENT. Its title must match this literal,
     * and the text must end with the store details query for this package.
     */
    @Test
    public void shareOpensAChooserOfTheStoreLink() throws Exception {
        Activity main2 = main2();
        main2.findViewById(id("shareButton")).performClick();
        Intent chooser = shadowOf(main2).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("المشاركة عبر", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));
    }

    /**
     * Each getNextStartedActivity pops one intent, so the second call returns the more-apps
     * launch, not the rate one.
     */
    @Test
    public void rateAndMoreAppsOpenTheStorePages() throws Exception {
        Activity main2 = main2();
        main2.findViewById(id("bttn_2_2")).performClick();
        Intent rate = shadowOf(main2).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(pkg, rate.getData().getQueryParameter("id"));

        main2.findViewById(id("bttn_3_1")).performClick();
        Intent more = shadowOf(main2).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("/store/apps/developer", more.getData().getPath());
    }

    /**
     * The dialog title comes from the string resource named "title". The button labels must match
     * these literals exactly.
     */
    @Test
    public void exitAsksAndNoKeepsTheScreen() throws Exception {
        Activity main2 = main2();
        main2.findViewById(id("bttn_2_1")).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) latest;
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals(app.getString(app.getResources().getIdentifier("title", "string", pkg)),
                title.getText().toString());
        assertEquals("نعم", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("لا", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Dismissal is posted to the main looper, so it is idled before checking that the dialog
        // is gone and the screen stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(main2.isFinishing());
    }
}
