/*
 * Tests the widget configuration screen, which links one saved code to one home-screen widget.
 * configure starts it with the configure action and a widget id, choose clicks a row of its list,
 * and widgetRows reads back every WidgetQr link. Widgets come from Robolectric's AppWidgetManager
 * shadow, created with the base AppWidgetProvider class and the app's widget layout, so getViewFor
 * shows what the activity drew into them.
 */
package org.milevik.qrcopier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.github.gfx.android.orma.AccessThreadConstraint;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.milevik.qrcopier.R;
import org.milevik.qrcopier.bind.OrmaDatabase;
import org.milevik.qrcopier.bind.WidgetQr;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetPreferencesActivityTest {

    private static WidgetPreferencesActivity configure(int widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(RuntimeEnvironment.getApplication(), WidgetPreferencesActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // setup runs the activity to resumed, and idle lets its list fill before rows are clicked.
        WidgetPreferencesActivity activity = Robolectric.buildActivity(WidgetPreferencesActivity.class, intent).setup().get();
        MobileActivityTest.idle();
        return activity;
    }

    private static void choose(WidgetPreferencesActivity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(position).performClick();
        MobileActivityTest.idle();
    }

    private static List<WidgetQr> widgetRows() {
        return new OrmaDatabase.Builder(RuntimeEnvironment.getApplication())
                .writeOnMainThread(AccessThreadConstraint.NONE).build().selectFromWidgetQr().toList();
    }

    @Test
    public void choosingAnItemDrawsTheWidgetAndASecondChoiceUpdatesTheRow() {
        MobileActivityTest.store("First", "one");
        MobileActivityTest.store("Second", "two");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Creates one widget with the app's widget layout and returns its id.
        int widgetId = widgets.createWidget(AppWidgetProvider.class, R.layout.widget);

        WidgetPreferencesActivity activity = configure(widgetId);
        choose(activity, 0);
        View widget = widgets.getViewFor(widgetId);
        // After the choice the code image holds a drawable and both the loading and empty views
        // are hidden.
        assertNotNull(((ImageView) widget.findViewById(R.id.qrCode)).getDrawable());
        assertEquals(View.GONE, widget.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.empty).getVisibility());
        // Tapping the code reopens this screen for the same widget; -1 as the default makes a
        // missing extra fail the comparison.
        widget.findViewById(R.id.qrCode).performClick();
        Intent reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WidgetPreferencesActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(widgetId, reopen.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        // A second configuration of the same widget with the second row updates the link: one row
        // remains, now pointing at Second.
        choose(configure(widgetId), 1);
        List<WidgetQr> rows = widgetRows();
        assertEquals(1, rows.size());
        assertEquals(widgetId, rows.get(0).getWidgetId());
        assertEquals("Second", rows.get(0).getQrItem().getName());
    }

    @Test
    public void aNewIntentSetsTheItemOnItsWidget() {
        MobileActivityTest.store("First", "one");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Two widgets, so the test can tell which id the choice is saved under.
        int[] ids = widgets.createWidgets(AppWidgetProvider.class, R.layout.widget, 2);
        ActivityController<WidgetPreferencesActivity> controller = Robolectric.buildActivity(WidgetPreferencesActivity.class,
                WidgetPreferencesActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), ids[0])).setup();
        // Pausing, delivering a new intent for the second widget and resuming mimics the running
        // screen being reopened for another widget; the choice must land on ids[1].
        controller.pause().newIntent(WidgetPreferencesActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), ids[1])).resume();
        choose(controller.get(), 0);
        List<WidgetQr> rows = widgetRows();
        assertEquals(ids[1], rows.get(0).getWidgetId());
    }

    @Test
    public void addButtonOpensTheMainScreen() {
        // Id 3 has no widget behind it; only the Add button is exercised here, and it must open
        // MobileActivity.
        WidgetPreferencesActivity activity = configure(3);
        MobileActivityTest.withText(activity.getWindow().getDecorView(), "Add").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MobileActivity.class.getName(), started.getComponent().getClassName());
    }
}
