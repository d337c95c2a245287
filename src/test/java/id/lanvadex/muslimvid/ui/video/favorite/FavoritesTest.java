/*
 * Covers favourites end to end: a video opened from the channel list is favourited on its detail
 * screen, listed on the favourites screen, and removed or kept through the confirmation dialog.
 * The controller and activity are fields, so each test begins with a fresh MainActivity already
 * set up. The detail screen is started by hand from the intent MainActivity asked for, because
 * Robolectric records started activities without launching them. The last test reads Room's
 * invalidation observers by reflection to count favourites loads still subscribed.
 */
package id.lanvadex.muslimvid.ui.video.favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.arch.core.internal.SafeIterableMap;
import android.arch.persistence.room.InvalidationTracker;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import id.lanvadex.muslimvid.MuslimVidApp;
import id.lanvadex.muslimvid.R;
import id.lanvadex.muslimvid.Wait;
import id.lanvadex.muslimvid.ui.MainActivity;
import id.lanvadex.muslimvid.ui.video.detail_video.VideoDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    private final MainActivity main = controller.get();

    /** Taps the first video of the channel and opens the detail screen it asks for. */
    private VideoDetailActivity openFirstVideo() {
        RecyclerView videos = Wait.forRows(main, R.id.rvPagingVideo, 10);
        Wait.rowText(videos, 0, R.id.tvVideoTitle);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek leaves the intent queued, so getNextStartedActivity can take it on the next line.
        Wait.until("the detail screen to be asked for", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    private static void pressFavorite(VideoDetailActivity detail, int expectedLabel) {
        Button button = detail.findViewById(R.id.btnFavorite);
        // Waits for the button to be enabled before pressing, then for it to be enabled again with
        // the expected label, so the toggle has finished before the caller goes on.
        Wait.until("the favourite state", button::isEnabled);
        button.performClick();
        String label = detail.getString(expectedLabel);
        Wait.until(label, () -> button.isEnabled() && button.getText().toString().equals(label));
    }

    private RecyclerView openFavorites(int rows) {
        shadowOf(main).clickMenuItem(R.id.menuFavorites);
        return Wait.forRows(main, R.id.rvFavoriteVideoList, rows);
    }

    /** An empty result hides the list and shows the placeholder, so that is what to wait for. */
    private void waitForEmptyFavorites() {
        Wait.until("the empty favourites", () -> {
            View placeholder = main.findViewById(R.id.llEmptyFavorite);
            return placeholder != null && placeholder.isShown();
        });
    }

    private void openEmptyFavorites() {
        shadowOf(main).clickMenuItem(R.id.menuFavorites);
        waitForEmptyFavorites();
    }

    private static void answerDeleteDialog(RecyclerView favorites, int button) {
        Wait.rowText(favorites, 0, R.id.tvVideoTitle);
        // The row's favourite checkbox asks in an AlertDialog instead of deleting at once; the
        // dialog's message is checked before the chosen button is pressed.
        favorites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbVideoFavorite).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(dialog.getContext().getString(R.string.remove_favorite_confirmation),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
    }

    @Test
    public void aVideoFavouritedOnItsDetailScreenIsListedAndDeletedThroughTheDialog() {
        VideoDetailActivity detail = openFirstVideo();
        assertEquals("Fiqh of Prayer, part 1", ((TextView) detail.findViewById(R.id.tvDetailTitle)).getText().toString());
        assertEquals("Kajian Sunnah Channel", ((TextView) detail.findViewById(R.id.tvDetailChannel)).getText().toString());
        assertEquals("Part 1 of the Fiqh of Prayer series.",
                ((TextView) detail.findViewById(R.id.tvDetailDescription)).getText().toString());
        // Once added, the button offers removal, so remove_favorite is the label to wait for.
        pressFavorite(detail, R.string.remove_favorite);

        RecyclerView favorites = openFavorites(1);
        assertEquals("Fiqh of Prayer, part 1", Wait.rowText(favorites, 0, R.id.tvVideoTitle));
        favorites.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a favourite row asks for VideoDetailActivity.
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        answerDeleteDialog(favorites, DialogInterface.BUTTON_POSITIVE);
        waitForEmptyFavorites();
    }

    @Test
    public void theButtonTogglesTheFavouriteAndCancelKeepsTheRow() {
        openEmptyFavorites();
        shadowOf(main).clickMenuItem(R.id.menuVideos);
        VideoDetailActivity detail = openFirstVideo();
        // Three presses end with the video favourited: add, remove, add again, each label naming
        // the next action.
        pressFavorite(detail, R.string.remove_favorite);
        pressFavorite(detail, R.string.add_favorite);
        pressFavorite(detail, R.string.remove_favorite);

        RecyclerView favorites = openFavorites(1);
        answerDeleteDialog(favorites, DialogInterface.BUTTON_NEGATIVE);
        // Cancel closes the dialog without deleting, so the list stays visible with its one row.
        Wait.until("the dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, favorites.getVisibility());
        assertEquals(1, favorites.getAdapter().getItemCount());
    }

    /** Room's observers of the favourites table: each favourites load that still runs holds one. */
    private int runningLoads() throws Exception {
        // mObserverMap is Room's private map of registered observers; its size is taken as the
        // number of favourites loads still subscribed.
        Field observers = InvalidationTracker.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        InvalidationTracker tracker = ((MuslimVidApp) main.getApplication()).getDatabase().getInvalidationTracker();
        return ((SafeIterableMap<?, ?>) observers.get(tracker)).size();
    }

    @Test
    public void aReloadStopsTheRunningLoadAndLeavingTheScreenStopsTheLast() throws Exception {
        openEmptyFavorites();
        // Pausing and resuming reloads the favourites; once the spinner stops, a single observer
        // shows the earlier load was dropped.
        controller.pause().resume();
        SwipeRefreshLayout spinner = main.findViewById(R.id.srlFavoriteVideoList);
        Wait.until("the reload", () -> !spinner.isRefreshing());
        assertEquals(1, runningLoads());

        shadowOf(main).clickMenuItem(R.id.menuVideos);
        // Runs the pending fragment switch at once, so the favourites screen is gone before
        // counting and no observer should remain.
        main.getSupportFragmentManager().executePendingTransactions();
        assertEquals(0, runningLoads());
    }
}
