/*
 * Shows a dialog with no title, pinned to the top of the window, holding the "text" field of the
 * message kept in GameData. Tapping it opens ExtendActivity with the message's "src" field passed
 * as the "destiny" extra. A background task waits five seconds and then closes the dialog. If the
 * text cannot be read, the dialog is closed as soon as its view is shown.
 */
package sev.cas.yellow.b;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.json.JSONException;

import sev.cas.yellow.ExtendActivity;
import sev.cas.yellow.R;
import sev.cas.yellow.a.GameData;

public class MessageDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.TOP);
        View v = inflater.inflate(R.layout.message_dialog, container, false);
        try {
            TextView textView = v.findViewById(R.id.text);
            // getString throws JSONException when the message has no "text" key, as with the empty
            // object load() creates, and control jumps to the catch block before any click
            // listener is set.
            textView.setText(GameData.getInstance().getMessage().getString("text"));

            v.findViewById(R.id.dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ExtendActivity.class);
                    try {
                        // If "src" is missing, the extra is left out but the activity still
                        // starts.
                        intent.putExtra("destiny", GameData.getInstance().getMessage().getString("src"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    getActivity().startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // Dismissing before the dialog is set up would crash, so it runs once the view is shown.
            v.post(this::dismiss);
        }
        // Started on every creation, even when the catch block has already posted a dismissal.
        new DismissTask().execute();
        return v;
    }

    class DismissTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // dismiss() can fail if the fragment has left its activity during the wait; any
                // such exception is dropped.
                dismiss();
            } catch (Exception e){}
            super.onPostExecute(aVoid);
        }
    }
}
