/*
 * Checks GameData's defaults on a fresh install, and that each setter persists. A second GameData
 * built on the same application context and loaded again returns the values set on the first.
 * load() builds and loads in one step, as MainActivity does.
 */
package sev.cas.yellow.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {

    private static GameData load() throws Exception {
        GameData data = new GameData(RuntimeEnvironment.getApplication());
        data.load();
        return data;
    }

    @Test
    public void freshInstallStartsFromTheDefaultsAndWhatIsSetSurvivesANewLoad() throws Exception {
        GameData data = load();
        assertEquals(1000, data.getCash());
        assertEquals(0, data.getExp());
        assertEquals(1, data.getLevel());
        assertNull(data.getId());
        assertNull(data.getData());
        assertEquals(0, data.getNumRun());
        // An absent message loads as an empty JSON object, not as null like the id and data.
        assertEquals(0, data.getMessage().length());

        data.setCash(70);
        data.setExp(30);
        data.setLevel(4);
        data.setId("player");
        data.setData(new JSONObject().put("k", 1));
        // addNumRun adds rather than sets, so 3 and then 2 load back as 5.
        data.addNumRun(3);
        data.addNumRun(2);
        data.setMessage(new JSONObject().put("text", "Hi"));

        GameData loaded = load();
        assertEquals(70, loaded.getCash());
        assertEquals(30, loaded.getExp());
        assertEquals(4, loaded.getLevel());
        assertEquals("player", loaded.getId());
        assertEquals(1, loaded.getData().getInt("k"));
        assertEquals(5, loaded.getNumRun());
        assertEquals("Hi", loaded.getMessage().getString("text"));
    }
}
