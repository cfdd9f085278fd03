/*
 * Drives the main screen end to end under Robolectric: each test seeds rows with store, starts
 * MobileActivity, clicks through its list, detail and dialogs, and checks the database, the
 * visible rows and platform effects such as the clipboard, toasts, started intents, Wi-Fi and
 * notifications. Dialog fragments are found by their tags and the detail by its container id.
 * Every UI step is followed by idle, since Robolectric's main looper runs posted tasks only when
 * drained. The static helpers are also called from the widget configuration tests.
 */
package org.milevik.qrcopier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.gfx.android.orma.AccessThreadConstraint;
import com.google.android.gms.vision.barcode.Barcode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.milevik.qrcopier.R;
import org.milevik.qrcopier.barcode.BarcodeCaptureActivity;
import org.milevik.qrcopier.bind.OrmaDatabase;
import org.milevik.qrcopier.bind.QrItem;
import org.milevik.qrcopier.fragment.QrDialogFragment;
import org.milevik.qrcopier.util.QrEngine;
import org.milevik.qrcopier.wifi.WifiService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileActivityTest {

    /**
     * Runs every task queued on the main looper so far, so the results of a click or a start are
     * visible to the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first view whose text equals the given text exactly, returning
     * null when none matches; tests use it to click dialog entries and buttons by their labels.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each call builds a fresh Orma handle on the application; NONE lets it write on the test's
     * main thread.
     */
    static void store(String name, String value) {
        QrItem item = new QrItem();
        item.setName(name);
        item.setValue(value);
        new OrmaDatabase.Builder(RuntimeEnvironment.getApplication())
                .writeOnMainThread(AccessThreadConstraint.NONE).build().relationOfQrItem().upsert(item);
    }

    /**
     * setup drives the activity to resumed, and idle lets the work it posted finish before the
     * test reads the screen.
     */
    static MobileActivity start() {
        MobileActivity activity = Robolectric.buildActivity(MobileActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Yields null when no fragment carries the tag, which lets a test assert that a dialog was
     * never opened.
     */
    static AlertDialog dialog(MobileActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    /**
     * Rows come back ordered by sort ascending; most tests hold a single row, so get(0) is that
     * row.
     */
    static List<QrItem> stored() {
        return new OrmaDatabase.Builder(RuntimeEnvironment.getApplication())
                .writeOnMainThread(AccessThreadConstraint.NONE).build().selectFromQrItem().orderBySortAsc().toList();
    }

    /**
     * getChildAt counts attached row views, so position is the position on screen, which equals
     * the list position while the list is at its top.
     */
    static String rowText(MobileActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.list);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Opens the detail of a row and returns its fragment. */
    static QrDialogFragment open(MobileActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        list.getChildAt(position).performClick();
        idle();
        // Unlike the dialogs, the detail is found by its container id rather than by a tag.
        return (QrDialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    static void click(QrDialogFragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        idle();
    }

    /** Add, then Input: returns the input dialog. */
    static AlertDialog addByInput(MobileActivity activity) {
        // The add dialog lists its sources as text entries, so Input is picked by its label.
        activity.findViewById(R.id.addQr).performClick();
        idle();
        withText(dialog(activity, "add").getWindow().getDecorView(), "Input").performClick();
        idle();
        return dialog(activity, "input");
    }

    static void fill(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void startShowsSavedCodesWithToolbarAndButtons() {
        store("Home page", "https://example.org");
        MobileActivity activity = start();
        assertNotNull(activity.getSupportActionBar());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals("Home page", rowText(activity, 0, R.id.itemName));
        assertEquals("https://example.org", rowText(activity, 0, R.id.value));
    }

    @Test
    public void addByTypingSavesAndRefusesAnEmptyTitle() {
        MobileActivity activity = start();
        AlertDialog input = addByInput(activity);
        fill(input, R.id.valueEdit, "hello");
        // The first save has a value but no title, so it must be refused.
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The error sits on the TextInputLayout, not on the EditText inside it.
        assertEquals("Required", ((TextInputLayout) input.findViewById(R.id.title)).getError().toString());
        assertTrue(input.isShowing());
        assertTrue(stored().isEmpty());

        // With the title filled the same dialog saves, and exactly one item is stored.
        fill(input, R.id.titleEdit, "Greeting");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Greeting", rowText(activity, 0, R.id.itemName));
        assertEquals("hello", rowText(activity, 0, R.id.value));
        assertEquals(1, stored().size());
    }

    @Test
    public void addWifiByTypingListsNetworksAndFillsTheSecurity() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration office = new WifiConfiguration();
        // Configured networks report their SSID in double quotes; the network is registered before
        // start so the input dialog lists it.
        office.SSID = "\"office\"";
        wifi.addNetwork(office);
        MobileActivity activity = start();
        AlertDialog input = addByInput(activity);
        input.findViewById(R.id.rdoWiFi).performClick();
        // Switching to Wi-Fi shows the network list; idle lets it lay out its single row before
        // that row is clicked.
        idle();
        ((RecyclerView) input.findViewById(R.id.ssidList)).getChildAt(0).performClick();
        input.findViewById(R.id.typeWpa).performClick();
        fill(input, R.id.titleEdit, "Office");
        fill(input, R.id.passwordEdit, "pw");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The value is built from the picked SSID with its quotes removed, the WPA button's key
        // name and the typed password.
        assertEquals("WIFI:S:office;T:WPA;P:pw;;", stored().get(0).getValue());
        // For a Wi-Fi code the list row shows the SSID rather than the whole string.
        assertEquals("office", rowText(activity, 0, R.id.value));
    }

    @Test
    public void openRowShowsDetailAndTextIsCopied() {
        store("Note", "some text");
        MobileActivity activity = start();
        QrDialogFragment detail = open(activity, 0);
        assertEquals("Note", ((TextView) detail.getView().findViewById(R.id.name)).getText().toString());
        assertEquals("Copy to clipboard",
                ((TextView) detail.getView().findViewById(R.id.actionLabel)).getText().toString());
        // The action of a text code copies its value to the clipboard and reports it with a toast.
        click(detail, R.id.action);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("some text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aValueTooLongForACodeStillOpens() {
        // A 3000-character string of x, made by replacing every char of a new array; the detail
        // must still open and show the name.
        store("Long", new String(new char[3000]).replace('\0', 'x'));
        QrDialogFragment detail = open(start(), 0);
        assertEquals("Long", ((TextView) detail.getView().findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void urlOpensTheBrowser() {
        store("Site", "http://example.com/a");
        MobileActivity activity = start();
        // The action of a URL code starts ACTION_VIEW with the URL as data.
        click(open(activity, 0), R.id.action);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://example.com/a", started.getDataString());
    }

    @Test
    public void wifiAddsTheNetworkAndEnablesIt() throws InterruptedException {
        store("Home", "WIFI:S:home;T:WPA;P:secret;;");
        MobileActivity activity = start();
        click(open(activity, 0), R.id.action);
        assertEquals("Adding the Wi-Fi network", ShadowToast.getTextOfLatestToast());
        // Robolectric only records the started service, so the test builds it and runs its start
        // command itself with flags 0 and start id 1.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(WifiService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(WifiService.class, service).create().startCommand(0, 1);
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Polls at most 100 times with 50 ms pauses, about five seconds, and stops as soon as the
        // shadow records an enabled network.
        for (int i = 0; i < 100 && shadowOf(wifi).getLastEnabledNetwork() == null; i++) {
            Thread.sleep(50);
        }
        WifiConfiguration added = wifi.getConfiguredNetworks().get(0);
        // SSID and key are stored in double quotes, the form WifiConfiguration takes for literal
        // strings.
        assertEquals("\"home\"", added.SSID);
        assertEquals("\"secret\"", added.preSharedKey);
        // The enabled network must be the one just added; the first value of the recorded pair is
        // its id.
        assertEquals(added.networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
    }

    @Test
    public void scannedCodeOpensTheInputPrefilled() {
        MobileActivity activity = start();
        activity.findViewById(R.id.addCamera).performClick();
        // The camera button starts the capture activity for a result; the test answers it directly
        // with a barcode holding only a raw value.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeCaptureActivity.class.getName(), scan.getComponent().getClassName());
        Barcode barcode = new Barcode();
        barcode.rawValue = "scanned";
        shadowOf(activity).receiveResult(scan, 0, new Intent().putExtra(BarcodeCaptureActivity.BarcodeObject, barcode));
        idle();
        AlertDialog input = dialog(activity, "input");
        // The scanned value prefills the text field, so only a title is needed to save it.
        assertEquals("scanned", ((EditText) input.findViewById(R.id.valueEdit)).getText().toString());
        fill(input, R.id.titleEdit, "Scan");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("scanned", stored().get(0).getValue());
    }

    /**
     * Picks Gallery from the add dialog, checks the GET_CONTENT request, and answers it with a PNG
     * of the picture registered under a content URI so the resolver returns its bytes.
     */
    private static void pick(MobileActivity activity, Bitmap picture, String path) {
        activity.findViewById(R.id.addQr).performClick();
        idle();
        withText(dialog(activity, "add").getWindow().getDecorView(), "Gallery").performClick();
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A distinct path per picture keeps the two URIs of one test apart.
        Uri uri = Uri.parse("content://pictures/" + path);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /**
     * Native graphics give bitmaps real pixels, which both the PNG encoding and reading the code
     * back depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureWithACodePrefillsTheInputAndOneWithoutTellsSo() throws Exception {
        MobileActivity activity = start();
        // A generated 300 by 300 code of from picture must end up in the input's text field.
        pick(activity, new QrEngine().convertQrCode("from picture", 300, 300), "qr");
        assertEquals("from picture", ((EditText) dialog(activity, "input").findViewById(R.id.valueEdit)).getText().toString());

        // The first input dialog is closed, so the null check below concerns the second pick only.
        dialog(activity, "input").dismiss();
        idle();
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // An all-white picture holds no code: a toast says so and no input dialog opens.
        blank.eraseColor(Color.WHITE);
        pick(activity, blank, "blank");
        assertEquals("No QR code was found in the image.", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(activity, "input"));
    }

    @Test
    public void menuOpensTheLicenses() {
        MobileActivity activity = start();
        // The license menu item must open LicenseActivity, which the test then starts from that
        // intent.
        shadowOf(activity).clickMenuItem(R.id.action_license);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), intent.getComponent().getClassName());
        LicenseActivity licenses = Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
        // Each of these five text views must contain the Apache License text.
        for (int id : new int[] {R.id.zxing, R.id.gson, R.id.orma, R.id.rxandroid, R.id.rxJava}) {
            assertTrue(((TextView) licenses.findViewById(id)).getText().toString().contains("Apache License"));
        }
        assertTrue(((TextView) licenses.findViewById(R.id.rxJava)).getText().toString().startsWith("RxJava\nCopyright"));
    }

    @Test
    public void editUpdatesTheSameRow() {
        store("Old", "first");
        MobileActivity activity = start();
        // The id before editing, compared after saving to show the row was updated and not added.
        long id = stored().get(0).getId();
        click(open(activity, 0), R.id.edit);
        AlertDialog input = dialog(activity, "input");
        assertEquals("first", ((EditText) input.findViewById(R.id.valueEdit)).getText().toString());
        fill(input, R.id.titleEdit, "New");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        List<QrItem> items = stored();
        assertEquals(1, items.size());
        assertEquals(id, items.get(0).getId());
        assertEquals("New", items.get(0).getName());
        assertEquals("New", rowText(activity, 0, R.id.itemName));
    }

    @Test
    public void deleteAfterOkRemovesAndCancelKeeps() {
        store("Gone", "x");
        MobileActivity activity = start();
        // The first delete is cancelled and must keep the row.
        click(open(activity, 0), R.id.delete);
        dialog(activity, "delete").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, stored().size());

        // The row is opened again and this time deletion is confirmed; the database and the list
        // both end empty.
        click(open(activity, 0), R.id.delete);
        dialog(activity, "delete").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(stored().isEmpty());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list)).getChildCount());
    }

    @Test
    public void shareSendsTheValue() {
        store("Shared", "value to share");
        MobileActivity activity = start();
        // Sharing wraps an ACTION_SEND carrying the value in a chooser, and the detail fragment is
        // gone afterwards.
        click(open(activity, 0), R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("value to share", send.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment));
    }

    @Test
    public void notificationShowsTheCode() {
        store("Pinned", "pin me");
        MobileActivity activity = start();
        // The notification action posts exactly one notification with the item's name as title and
        // a picture extra.
        click(open(activity, 0), R.id.notification);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Pinned", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notifications.get(0).extras.get(Notification.EXTRA_PICTURE));
    }
}
