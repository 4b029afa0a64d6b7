/*
 * Creates and loads GameData and counts a run only when no instance exists yet; later creations
 * reuse it. It then sets the chooser layout, always shows the MessageDialog, and adds the
 * no-internet dialog when offline.
 */
package sev.cas.yellow;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.json.JSONException;

import sev.cas.yellow.a.AppUtils;
import sev.cas.yellow.a.GameData;
import sev.cas.yellow.b.MessageDialog;

/**
 * Launcher: loads the saved progress once per process, counts the run and shows the game chooser
 * (GamePreviewFragment and LockedGameFragment in activity_main) with the stored message.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because this check gates loading, tests clear the static instance field to act as a new
        // process.
        if (GameData.getInstance() == null) {
            try {
                new GameData(getApplicationContext()).load();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GameData.getInstance().addNumRun(1);
        }
        setContentView(R.layout.activity_main);
        new MessageDialog().show(getFragmentManager(), "message");
        if (!AppUtils.isNetworkAvailable(this))
            AppUtils.showNoInternetDialog(this);
    }
}
