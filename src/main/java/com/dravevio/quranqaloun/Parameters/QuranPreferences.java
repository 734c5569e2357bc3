/*
 * Keeps four reading-state integers in the default shared preferences. Each getter reads its key
 * and returns a fixed default until the first write: exit counter -1, current page 605, bookmark
 * index 603, brightness 10. Each setter writes one key with commit, which returns only once the
 * value is stored, so a value set just before the activity finishes is there for the next start to
 * read.
 */
package com.dravevio.quranqaloun.Parameters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reading state kept across starts, in the default shared preferences file that
 * QuranUtils.get/putLongPreference also use. The defaults are MainActivity's initial values.
 */
public class QuranPreferences {

    private static final String KEY_EXIT_COUNTER = "exitCounter";
    private static final String KEY_CURRENT_PAGE = "currentPage";
    private static final String KEY_BOOKMARK_INDEX = "bookmarkIndex";
    private static final String KEY_BRIGHTNESS_LEVEL = "brightnessLevel";

    /**
     * Any instance built on the same app reads and writes the same file, so an instance created in
     * a test sees what the activity saved.
     */
    private final SharedPreferences prefs;

    public QuranPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getExitCounter() {
        return prefs.getInt(KEY_EXIT_COUNTER, -1);
    }

    public void setExitCounter(int exitCounter) {
        prefs.edit().putInt(KEY_EXIT_COUNTER, exitCounter).commit();
    }

    public int getCurrentPage() {
        return prefs.getInt(KEY_CURRENT_PAGE, 605);
    }

    public void setCurrentPage(int currentPage) {
        prefs.edit().putInt(KEY_CURRENT_PAGE, currentPage).commit();
    }

    public int getBookmarkIndex() {
        return prefs.getInt(KEY_BOOKMARK_INDEX, 603);
    }

    public void setBookmarkIndex(int bookmarkIndex) {
        prefs.edit().putInt(KEY_BOOKMARK_INDEX, bookmarkIndex).commit();
    }

    public int getBrightnessLevel() {
        return prefs.getInt(KEY_BRIGHTNESS_LEVEL, 10);
    }

    public void setBrightnessLevel(int brightnessLevel) {
        prefs.edit().putInt(KEY_BRIGHTNESS_LEVEL, brightnessLevel).commit();
    }
}
