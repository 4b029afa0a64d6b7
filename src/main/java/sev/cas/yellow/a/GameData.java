/*
 * Keeps the player's game state (cash, experience, level, an id, a data object, a run counter and
 * a message object) in one JSONObject, stored as text under the "Slots" key of the default shared
 * preferences. The first instance built becomes the one getInstance() returns. load() must run
 * before any getter or setter, because it creates both the preferences handle and the JSON object
 * they use. Each setter puts its value into the JSON and then saves the whole object, while each
 * getter returns a fixed fallback when its key is missing or of the wrong type.
 */
package sev.cas.yellow.a;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GameData extends ContextWrapper {

    private Context context = null;
    /**
     * Null until load() runs, and every getter and setter uses it without a check.
     */
    JSONObject json = null;
    private SharedPreferences prefs;

    private static GameData instance = null;

    /**
     * @return Singleton instance of GameData
     */
    public static GameData getInstance() {
        return instance;
    }

    public GameData(Context base) {
        super(base);
        this.context = base;
        // Only the first GameData constructed is kept; later instances have their own fields, but
        // getInstance() still returns the first.
        if (instance == null)
            instance = this;
    }

    /**
     * Loads saved data from preferences
     */
    public void load() throws JSONException {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Slots holds the full JSON text written by save(); a null result means nothing has been
        // saved yet, so defaults are built instead.
        String saved = prefs.getString("Slots", null);

        if (saved != null) {
            // Stored text that is not valid JSON makes this throw JSONException out of load().
            json = new JSONObject(saved);
        } else {
            json = new JSONObject();
            json.put("cash", 1000);
            json.put("exp", 0);
            json.put("level", 1);
            // In org.json, putting null removes the key, so "id" and "data" stay absent until they
            // are set and their getters fall back to null.
            json.put("id",null);
            json.put("data",null);
            json.put("NumRun", 0);
            json.put("Message", new JSONObject());
        }
    }

    /**
     * Stores new data to preferences
     */
    private void save() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Slots", json.toString());
        // apply() writes in the background, so save() returns before the text is on disk.
        editor.apply();
    }

    /**
     * Total cash that user has
     * @return in game cash
     */
    public int getCash() {
        try {
            return json.getInt("cash");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 1000;
    }

    /**
     * Set users in game cash
     * @param cash new value of user cash
     */
    public void setCash(int cash) {
        try {
            json.put("cash", cash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save();
    }

    /**
     * @return User recent experience state
     */
    public int getExp() {
        try {
            return json.getInt("exp");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sets new experience state of user
     * @param exp new experiance state
     */
    public void setExp(int exp){
        try {
            json.put("exp", exp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save();
    }

    /**
     * @return User current level
     */
    public int getLevel() {
        try {
            return json.getInt("level");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Sets new level of user
     * @param level new level
     */
    public void setLevel(int level) {
        try {
            json.put("level", level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save();
    }

    public String getId() {
        try {
            return json.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setId(String id) {
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save();
    }

    public JSONObject getData() {
        try {
            return json.getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setData(JSONObject json) {
        try {
            this.json.put("data", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save();
    }

    public int getNumRun() {
        try {
            return json.getInt("NumRun");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 1;
    }

    public void addNumRun(int value) {
        try {
            // This reads, adds and writes back: with NumRun at 0, addNumRun(1) stores 1. If the
            // key is absent, getNumRun() yields 1, so the same call stores 2.
            json.put("NumRun", getNumRun() + value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save();
    }

    public JSONObject getMessage() {
        try {
            return json.getJSONObject("Message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On failure a new empty object is returned rather than null, so callers that read a field
        // from it get a JSONException.
        return new JSONObject();
    }

    public void setMessage(JSONObject message) {
        try {
            json.put("Message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save();
    }
}
