/*
 * Fills the shared game-selection layout with the preview image and description of the playable
 * game. Tapping the image starts GameActivity.
 */
package sev.cas.yellow.c;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import sev.cas.yellow.GameActivity;
import sev.cas.yellow.R;

public class GamePreviewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_game, container, false);
        ImageView preview = v.findViewById(R.id.imgGamePreview);
        preview.setImageResource(R.drawable.preview);
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launched from the fragment with no flags or extras, so GameActivity opens on top
                // of the hosting activity and gets no data from it.
                startActivity(new Intent(getActivity(), GameActivity.class));
            }
        });
        TextView tvDescription = v.findViewById(R.id.tvDescription);
        tvDescription.setText(getResources().getString(R.string.fruit_description));
        return v;

    }
}
