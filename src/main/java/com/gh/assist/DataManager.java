package com.gh.assist;

import com.gh.game.plugin.BuildConfig;

/**
 * What the assistant knows of the game it runs in and of itself.
 */
public final class DataManager {
    // the game's package, set when the assistant starts over the game activity
    public static String game_package;
    // the assistant plugin's own version, compared with the gh_version of the server's plugin list
    public static String gh_version = String.valueOf(BuildConfig.VERSION_CODE);
    // the assistant server that FloatWindow builds its request addresses from
    public static String api_url = "http://api.updates.example/v1d45/support/package";
}
