/*
 * Gives activities the DataManager held by the Application, which must be MuslimVidApp or the cast
 * fails. It also gives one ActivityComponent, created on the first request and reused for the rest
 * of the activity's lifetime.
 */
package id.lanvadex.muslimvid.ui.base;

import android.support.v7.app.AppCompatActivity;

import id.lanvadex.muslimvid.MuslimVidApp;
import id.lanvadex.muslimvid.data.DataManager;

public abstract class BaseActivity extends AppCompatActivity {

    private ActivityComponent activityComponent;

    public final DataManager getDataManager() {
        return ((MuslimVidApp) getApplication()).getDataManager();
    }

    /**
     * Injects this activity's fragments; made on first use.
     */
    public final ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = new ActivityComponent(getDataManager());
        }
        return activityComponent;
    }
}
