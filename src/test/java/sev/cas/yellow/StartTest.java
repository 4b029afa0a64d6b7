/*
 * Checks what the launcher does at start-up: loading and counting the run, the two game cards, the
 * stored message dialog and its link into ExtendActivity, and the offline dialog. @Before clears
 * GameData's static instance so that each start() acts as the first launch of a new process.
 * start() runs the full activity lifecycle up to resume, so every dialog MainActivity opens in
 * onCreate is already recorded when a test inspects it.
 */
package sev.cas.yellow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import sev.cas.yellow.a.GameData;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(GameData.class, "instance", null);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the last AlertDialog shown, or null if there is none; shown dialogs accumulate, so
     * the offline test's second start() gets the newer dialog.
     */
    private static AlertDialog noInternetDialog() {
        AlertDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AlertDialog)
                found = (AlertDialog)dialog;
        return found;
    }

    @Test
    public void startLoadsProgressCountsTheRunAndShowsTheChooser() {
        MainActivity activity = start();
        // A fresh start counts one run and loads the default cash of 1000.
        assertEquals(1, GameData.getInstance().getNumRun());
        assertEquals(1000, GameData.getInstance().getCash());
        TextView fruit = activity.findViewById(R.id.fruitGame).findViewById(R.id.tvDescription);
        assertEquals(activity.getString(R.string.fruit_description), fruit.getText().toString());

        activity.findViewById(R.id.fruitGame).findViewById(R.id.imgGamePreview).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());

        ImageView locked = activity.findViewById(R.id.lockedGame).findViewById(R.id.imgGamePreview);
        assertEquals(R.drawable.locked, shadowOf(locked.getDrawable()).getCreatedFromResId());
        TextView lockedText = activity.findViewById(R.id.lockedGame).findViewById(R.id.tvDescription);
        assertEquals(activity.getString(R.string.locked_description), lockedText.getText().toString());
        // performClick returns false when no click listener is set, so the locked card has none
        // and starts nothing.
        assertFalse(locked.performClick());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(noInternetDialog());
    }

    @Test
    public void messageOpensItsSourceInExtendActivity() throws Exception {
        // Stores a message before start-up, then clears the instance again so MainActivity reloads
        // it from storage as a new process would.
        new GameData(RuntimeEnvironment.getApplication()).load();
        GameData.getInstance().setMessage(new JSONObject().put("text", "Hello").put("src", "https://example.org/"));
        ReflectionHelpers.setStaticField(GameData.class, "instance", null);
        MainActivity activity = start();
        Dialog dialog = ((DialogFragment)activity.getFragmentManager().findFragmentByTag("message")).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Hello", ((TextView)dialog.findViewById(R.id.text)).getText().toString());

        // The click starts ExtendActivity, and its WebView loading the src shows the address
        // travelled through the "destiny" extra.
        dialog.findViewById(R.id.dialog).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtendActivity.class.getName(), intent.getComponent().getClassName());
        ExtendActivity extend = Robolectric.buildActivity(ExtendActivity.class, intent).setup().get();
        WebView webView = (WebView)((ViewGroup)extend.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.org/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void messageWithoutTextCloses() {
        MainActivity activity = start();
        // With no stored message text the dialog closes itself, and idling the looper lets that
        // removal finish before the lookup.
        ShadowLooper.idleMainLooper();
        assertNull(activity.getFragmentManager().findFragmentByTag("message"));
    }

    @Test
    public void offlineStartAsksToConnectAndOpensWifiSettingsOnlyWhileOffline() {
        ConnectivityManager cm = (ConnectivityManager)RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the default active network so it can be restored mid-test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = start();
        AlertDialog dialog = noInternetDialog();
        assertTrue(dialog.isShowing());
        // While offline, the positive button leads to the Wi-Fi settings screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity = start();
        // The second start is offline too, so it shows a new dialog; going online before the click
        // makes the same button start nothing.
        shadowOf(cm).setActiveNetworkInfo(online);
        noInternetDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
