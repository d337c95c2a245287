/*
 * Stand-in for the ad network, which is not rebuilt here: there is never an ad to show, so the
 * listener hears on the main thread that the ad is done.
 */
package id.lanvadex.muslimvid.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdsHelper {

    public interface AdsListener {

        void onAdClosed();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public final void showInterstitialAd(Context context, final AdsListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }

    /**
     * Drops an "ad done" call that has not run yet.
     */
    public final void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
