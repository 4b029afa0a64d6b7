/*
 * Runs one slot spin per button press. It checks the bet against the shared GameData singleton,
 * sets each wheel to an index drawn from the random field, and on a three-way match credits cash
 * and experience and shows a WinDialog. Cash is kept in a local until the end, so GameData's cash
 * is written once per spin and the label is refreshed from it. The random field is package-visible
 * so tests can swap in a scripted Random.
 */
package sev.cas.yellow;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import kankan.wheel.widget.WheelView;
import sev.cas.yellow.a.GameData;
import sev.cas.yellow.b.WinDialog;

/**
 * The fruit slot game: a spin costs BET coins, and three wheels on the same fruit pay WIN coins,
 * added to cash and to experience.
 */
public class GameActivity extends AppCompatActivity {
    static final int BET = 10;
    static final int WIN = 100;

    Random random = new Random();
    private WheelView[] wheels;
    private TextView tvCash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ArrayList<Integer> fruits = new ArrayList<>(Arrays.asList(
                R.drawable.cherry, R.drawable.lemon, R.drawable.orange, R.drawable.plum));
        wheels = new WheelView[] {findViewById(R.id.wheel1), findViewById(R.id.wheel2),
                findViewById(R.id.wheel3)};
        for (WheelView wheel : wheels)
            wheel.setViewAdapter(new ImageWheelAdapter(this, fruits));
        tvCash = findViewById(R.id.tvCash);
        showCash();
        findViewById(R.id.btnSpin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fruit count bounds nextInt, so each wheel gets an index from 0 to 3 into the
                // adapters' list.
                spin(fruits.size());
            }
        });
    }

    private void spin(int count) {
        GameData data = GameData.getInstance();
        // A refused spin changes nothing: with cash 9 and BET 10, only the toast appears.
        if (data.getCash() < BET) {
            Toast.makeText(this, R.string.not_enough_cash, Toast.LENGTH_SHORT).show();
            return;
        }
        int cash = data.getCash() - BET;
        for (WheelView wheel : wheels)
            wheel.setCurrentItem(random.nextInt(count));
        // The match reads back each wheel's stored index. For example, from 990 a match gives 990
        // - 10 + 100 = 1080.
        if (wheels[0].getCurrentItem() == wheels[1].getCurrentItem()
                && wheels[1].getCurrentItem() == wheels[2].getCurrentItem()) {
            cash += WIN;
            data.setExp(data.getExp() + WIN);
            WinDialog winDialog = WinDialog.newInstance();
            winDialog.setWinCount(WIN);
            winDialog.show(getFragmentManager(), "win");
        }
        data.setCash(cash);
        // Reads GameData back, so it must come after setCash to show the new total.
        showCash();
    }

    private void showCash() {
        tvCash.setText(getString(R.string.cash) + GameData.getInstance().getCash());
    }
}
