/*
 * Shows the coins won, the player's level and an experience bar read from GameData, and raises the
 * level when experience goes past the bar's maximum. setWinCount() must be called before the view
 * is created, or the message shows 0.
 */
package sev.cas.yellow.b;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import sev.cas.yellow.R;
import sev.cas.yellow.a.GameData;

public class WinDialog extends DialogFragment {

    private int winCount;

    public static WinDialog newInstance() {
        return new WinDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read into a local so it can be replaced by 0 when the level goes up.
        int progress = GameData.getInstance().getExp();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.win_dialog, container, false);
        TextView tvWinCount = v.findViewById(R.id.tvWinCount);
        TextView tvLevel = v.findViewById(R.id.tvLevel);
        ProgressBar progressBar = v.findViewById(R.id.progressBar);
        tvWinCount.setText(getResources().getString(R.string.win_message)+
                winCount +
                getResources().getString(R.string.win_coins));
        tvLevel.setText(String.valueOf(GameData.getInstance().getLevel()));

        // If the bar's maximum is 100, exp 120 raises the level by one, resets and saves exp as 0,
        // and shows an empty bar. Exp of exactly 100 is not greater, so no level-up happens.
        if (progress > progressBar.getMax()) {
            GameData.getInstance().setLevel(GameData.getInstance().getLevel() + 1);
            Toast.makeText(getActivity(), getResources().getString(R.string.new_level)+
                    GameData.getInstance().getLevel(), Toast.LENGTH_SHORT).show();
            progress = 0;
            GameData.getInstance().setExp(progress);
            tvLevel.setText(String.valueOf(GameData.getInstance().getLevel()));
        }
        progressBar.setProgress(progress);
        return v;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }
}
