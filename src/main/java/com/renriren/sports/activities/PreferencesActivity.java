/*
 * Preference screen built from R.xml.preferences that listens to its preference store while open.
 * On stop it reloads Settings2, so the static cache reflects any edits made on this screen.
 */
package com.renriren.sports.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.renriren.sports.AppLog;
import com.renriren.sports.R;
import com.renriren.sports.Settings2;

public class PreferencesActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        prefs = getPreferenceManager().getSharedPreferences();
        // From here on, every changed key triggers onSharedPreferenceChanged on this activity.
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onStop() {
        //synchronize with the Settings class as it is cached
        Settings2.loadSettings(this);
        super.onStop();
    }

    private void refreshSummaries() {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // refreshSummaries has an empty body, so each change results only in the log line below.
        refreshSummaries();
        AppLog.info("Updated summaries.");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
