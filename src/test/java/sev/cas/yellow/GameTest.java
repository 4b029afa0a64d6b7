/*
 * Drives the slot game along the real launcher path. Each test clears GameData's static instance,
 * builds MainActivity, clicks the fruit card's preview and starts GameActivity from the intent it
 * sent. spin() replaces the game's Random with one returning the given items in order, clicks Spin
 * and idles the main looper. Assertions then read GameData and the views: the cash label and the
 * win dialog's count, level and progress bar.
 */
package sev.cas.yellow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import sev.cas.yellow.a.GameData;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private GameActivity game;

    /** Starts the app and opens the game from the fruit card, with wheels that stop at items. */
    @Before
    public void openGame() {
        // Without this, MainActivity would reuse the previous test's instance and skip loading and
        // the run count.
        ReflectionHelpers.setStaticField(GameData.class, "instance", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fruitGame).findViewById(R.id.imgGamePreview).performClick();
        game = Robolectric.buildActivity(GameActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private void spin(final int... items) {
        game.random = new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                // Items are used in wheel order, one per nextInt call; spin() with no items only
                // suits a refused spin, which never calls nextInt.
                return items[next++];
            }
        };
        game.findViewById(R.id.btnSpin).performClick();
        // The win dialog is added through a fragment transaction, so the looper must run before
        // its fragment or view can be found.
        ShadowLooper.idleMainLooper();
    }

    private View winDialog() {
        return ((DialogFragment)game.getFragmentManager().findFragmentByTag("win")).getView();
    }

    private String cashShown() {
        return ((TextView)game.findViewById(R.id.tvCash)).getText().toString();
    }

    @Test
    public void spinTakesTheBetAndAMatchPaysTheWin() {
        assertEquals("Cash: 1000", cashShown());
        spin(0, 1, 2);
        assertEquals(990, GameData.getInstance().getCash());
        assertEquals("Cash: 990", cashShown());
        assertNull(game.getFragmentManager().findFragmentByTag("win"));

        // From 990, a match costs 10 and pays 100, giving 1080, and exp goes from 0 to 100.
        spin(3, 3, 3);
        assertEquals(1080, GameData.getInstance().getCash());
        assertEquals("Cash: 1080", cashShown());
        assertEquals(100, GameData.getInstance().getExp());
        assertEquals("You won 100 coins!", ((TextView)winDialog().findViewById(R.id.tvWinCount)).getText().toString());
        assertEquals("1", ((TextView)winDialog().findViewById(R.id.tvLevel)).getText().toString());
        assertEquals(100, ((ProgressBar)winDialog().findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void winPastTheBarRaisesTheLevel() {
        // Exp 100 keeps level 1 with the bar at 100, but 1 + 100 = 101 crosses it: level 2, with
        // exp restarting at 0 and not keeping the 1 over.
        GameData.getInstance().setExp(1);
        spin(2, 2, 2);
        assertEquals(2, GameData.getInstance().getLevel());
        assertEquals(0, GameData.getInstance().getExp());
        assertEquals("2", ((TextView)winDialog().findViewById(R.id.tvLevel)).getText().toString());
        assertEquals(0, ((ProgressBar)winDialog().findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void spinWithLessCashThanTheBetIsRefused() {
        GameData.getInstance().setCash(9);
        spin();
        assertEquals(9, GameData.getInstance().getCash());
        assertEquals(game.getString(R.string.not_enough_cash), ShadowToast.getTextOfLatestToast());
    }
}
