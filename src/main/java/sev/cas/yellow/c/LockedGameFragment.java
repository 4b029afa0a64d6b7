/*
 * Reuses the playable game's selection layout but shows the locked image and description. No click
 * listener is set, so tapping the image does nothing.
 */
package sev.cas.yellow.c;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import sev.cas.yellow.R;

public class LockedGameFragment extends Fragment {

    /**
     * Kept as a field, unlike in the playable preview, though only onCreateView assigns it.
     */
    ImageView preview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_game, container, false);
        preview = v.findViewById(R.id.imgGamePreview);
        preview.setImageResource(R.drawable.locked);
        TextView tvDescription = v.findViewById(R.id.tvDescription);
        tvDescription.setText(getResources().getString(R.string.locked_description));
        return v;

    }
}
