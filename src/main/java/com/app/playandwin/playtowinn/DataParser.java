/*
 * Holds one game object from the games reply as six strings, read once in the constructor.
 * LoginActivity.loadGames builds one per element of the data array and hands the list to
 * GameAdapter.
 */
package com.app.playandwin.playtowinn;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One game row of the games reply, as GameAdapter shows it.
 */
public class DataParser {
    String id;
    String name;
    String icon_url;
    String game_url;
    String game_coin;
    String dailyview;

    /**
     * Each getString throws JSONException when its key is missing, so one incomplete game ends
     * loadGames' loop and no adapter is set.
     */
    public DataParser(JSONObject obj) throws JSONException {
        id = obj.getString("id");
        name = obj.getString("name");
        icon_url = obj.getString("icon_url");
        game_url = obj.getString("game_url");
        game_coin = obj.getString("game_coin");
        dailyview = obj.getString("dailyview");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getGame_url() {
        return game_url;
    }

    public String getGame_coin() {
        return game_coin;
    }

    public String getDailyview() {
        return dailyview;
    }
}
