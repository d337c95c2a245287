/*
 * Starts MainActivity under Robolectric and walks its menu: the channel's first page of ten videos
 * with title, lecture line and a loaded thumbnail, then the three-row playlist screen, the empty
 * favourites placeholder, and back to the videos. Every step waits on the main looper through
 * Wait, since data and images arrive asynchronously.
 */
package id.lanvadex.muslimvid.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.lanvadex.muslimvid.R;
import id.lanvadex.muslimvid.Wait;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheChannelsVideosAndTheMenuOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView videos = Wait.forRows(activity, R.id.rvPagingVideo, 10);
        assertEquals("Kajian Sunnah Channel", activity.getSupportActionBar().getTitle());
        assertEquals("Fiqh of Prayer, part 1", Wait.rowText(videos, 0, R.id.tvVideoTitle));
        assertEquals("Kajian Sunnah Channel", Wait.rowText(videos, 0, R.id.tvVideoLecture));
        // The holder exists because rowText has laid row 0 out; the image arrives later, so its
        // drawable is waited for rather than asserted.
        ImageView thumbnail = videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivVideoThumbnail);
        Wait.until("the first row's thumbnail", () -> thumbnail.getDrawable() != null);

        shadowOf(activity).clickMenuItem(R.id.menuPlaylists);
        assertEquals("Sirah of the Prophet", Wait.rowText(Wait.forRows(activity, R.id.rvListPlaylist, 3), 1, R.id.tvVideoTitle));

        shadowOf(activity).clickMenuItem(R.id.menuFavorites);
        Wait.until("the empty favourites", () -> {
            View empty = activity.findViewById(R.id.llEmptyFavorite);
            return empty != null && empty.isShown();
        });

        // Returning to the videos screen must show the ten-row list again.
        shadowOf(activity).clickMenuItem(R.id.menuVideos);
        Wait.forRows(activity, R.id.rvPagingVideo, 10);
    }
}
