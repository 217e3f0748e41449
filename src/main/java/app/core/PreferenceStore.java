/*
 * Wraps one private SharedPreferences file, fetched again from the stored context on every call.
 * It offers typed getters with fixed defaults, string and boolean setters, and add-to-counter
 * methods. Every write goes through a fresh editor and commit, which stores the value
 * synchronously before returning. Each add method reads the current int and then writes the sum
 * back in a separate step.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All SharedPreferences read/write logic in one place.
 * Every method does exactly one thing.
 */
public class PreferenceStore {

    public Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public final SharedPreferences getPreferences() {
        // Asking for the same file name returns the platform's shared instance, so every
        // PreferenceStore in the process sees one set of values.
        return context.getSharedPreferences("QuizApp22", Context.MODE_PRIVATE);
    }

    public final SharedPreferences.Editor getEditor() {
        // Each call creates a new Editor, so edits must be chained on one editor before commit;
        // pending changes are not shared between two getEditor calls.
        return getPreferences().edit();
    }

    // ── Login state ──────────────────────────────────────────────────────

    public boolean isLoggedIn() {
        // Stays false until setLoggedIn(true) has committed.
        return getPreferences().getBoolean("logged_in", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        getEditor().putBoolean("logged_in", loggedIn).commit();
    }

    public String getHash() {
        // Absence shows up as the string "no", not null, so callers must compare against that
        // default.
        return getPreferences().getString("hash", "no");
    }

    public String getEmail() {
        return getPreferences().getString("email", "not found");
    }

    public String getCountry() {
        // Until something is saved under "country", this returns "BD".
        return getPreferences().getString("country", "BD");
    }

    public String getAppsId() {
        return getPreferences().getString("strappsid", "YOUR_APPS_ID");
    }

    public String getBonusNotice() {
        return getPreferences().getString("bonus_notich", "00");
    }

    public String getQuizWinRate() {
        // The rate is kept and returned as a string, "0.01" by default, so any numeric use needs
        // parsing by the caller.
        return getPreferences().getString("save_quiz_win_rate", "0.01");
    }

    // ── Spin ──────────────────────────────────────────────────────────────

    public int getSpinComplete() {
        return getPreferences().getInt("save_spin_complete", 0);
    }

    public int getSpinComplete2() {
        return getPreferences().getInt("save_spin_complete2", 0);
    }

    public int getSpinComplete3() {
        return getPreferences().getInt("save_spin_complete3", 0);
    }

    public int getSpinningCount() {
        // Reads the same "spinnong" key that addSpinning updates, so both spellings must stay
        // identical.
        return getPreferences().getInt("spinnong", 0);
    }

    // ── YouTube video counter ─────────────────────────────────────────────

    public int getYoutubeVideoCount() {
        return getPreferences().getInt("save_yvideo", 0);
    }

    // ── Increasing counters (add additional value) ────────────────────────

    public void addRightAnswer(int value) {
        int current = getPreferences().getInt("save_right_answer", 0);
        // With 7 stored and value 3 this commits 10; a negative value lowers the count, and int
        // addition wraps past Integer.MAX_VALUE without an error.
        getEditor().putInt("save_right_answer", current + value).commit();
    }

    public void addQuizNo(int value) {
        int current = getPreferences().getInt("save_quiz_no", 0);
        getEditor().putInt("save_quiz_no", current + value).commit();
    }

    public void addAdditionQuizNo(int value) {
        int current = getPreferences().getInt("save_addition_quiz_no", 0);
        getEditor().putInt("save_addition_quiz_no", current + value).commit();
    }

    public void addSpinning(int value) {
        int current = getPreferences().getInt("spinnong", 0);
        getEditor().putInt("spinnong", current + value).commit();
    }

    public void addSpinComplete(int value) {
        int current = getPreferences().getInt("save_spin_complete", 0);
        getEditor().putInt("save_spin_complete", current + value).commit();
    }

    public void addSpinComplete2(int value) {
        int current = getPreferences().getInt("save_spin_complete2", 0);
        getEditor().putInt("save_spin_complete2", current + value).commit();
    }

    public void addSpinComplete3(int value) {
        int current = getPreferences().getInt("save_spin_complete3", 0);
        getEditor().putInt("save_spin_complete3", current + value).commit();
    }

    public void addYoutubeVideo(int value) {
        int current = getPreferences().getInt("save_yvideo", 0);
        getEditor().putInt("save_yvideo", current + value).commit();
    }

    // ── Set string values ─────────────────────────────────────────────────

    public void setEmail(String email) {
        getEditor().putString("email", email).commit();
    }

    public void setYoutube(String link) {
        // Written under the key "youutube", so any reader must use that exact spelling.
        getEditor().putString("youutube", link).commit();
    }

    public void setHash(String hash) {
        getEditor().putString("hash", hash).commit();
    }
}
