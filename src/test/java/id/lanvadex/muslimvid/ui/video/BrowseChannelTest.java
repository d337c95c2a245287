/*
 * Checks paging of channel videos, playlist videos and playlists. The first two tests drive
 * MainActivity and scroll a list to its end so the app asks for the next page. The presenter tests
 * skip the UI: they attach recording views to PagingPresenter and PlaylistPresenter built with
 * INLINE, so each request finishes inside the call and counts can be asserted right after it. The
 * last test calls an EndlessScrollListener by hand to check that the loading footer holds back a
 * further request.
 */
package id.lanvadex.muslimvid.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import id.lanvadex.muslimvid.MuslimVidApp;
import id.lanvadex.muslimvid.R;
import id.lanvadex.muslimvid.Wait;
import id.lanvadex.muslimvid.ads.AdsHelper;
import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import id.lanvadex.muslimvid.data.response.VideoResponse;
import id.lanvadex.muslimvid.ui.MainActivity;
import id.lanvadex.muslimvid.ui.video.channel.playlist.PlaylistPresenter;
import id.lanvadex.muslimvid.ui.video.channel.playlist.PlaylistView;
import id.lanvadex.muslimvid.ui.video.paging.PagingVideoAdapter;
import id.lanvadex.muslimvid.ui.video.paging.PagingPresenter;
import id.lanvadex.muslimvid.ui.video.paging.PagingView;
import id.lanvadex.muslimvid.util.EndlessScrollListener;
import id.lanvadex.muslimvid.util.SchedulerProvider;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BrowseChannelTest {

    /**
     * Jumps near the end so the last rows get laid out, waits for that layout, then scrolls far
     * down so the list's scroll listener sees a downward move with the last row visible.
     */
    private static void scrollToEnd(RecyclerView list) {
        // With 10 rows this jumps to position 6, leaving a few rows below.
        list.scrollToPosition(list.getAdapter().getItemCount() - 4);
        Wait.until("the list laid out", () -> !list.isLayoutRequested());
        list.scrollBy(0, 10000);
    }

    @Test
    public void aChannelsVideosLoadAPageAtATime() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView videos = Wait.forRows(activity, R.id.rvPagingVideo, 10);

        scrollToEnd(videos);
        // The second page of 10 brings the list to 20 rows.
        Wait.forRows(activity, R.id.rvPagingVideo, 20);
        assertEquals("Sirah of the Prophet, part 6", Wait.rowText(videos, 19, R.id.tvVideoTitle));
    }

    @Test
    public void aTappedPlaylistShowsItsVideosWithPagingAndBackReturnsToThePlaylists() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.forRows(activity, R.id.rvPagingVideo, 10);
        shadowOf(activity).clickMenuItem(R.id.menuPlaylists);
        RecyclerView playlists = Wait.forRows(activity, R.id.rvListPlaylist, 3);
        assertEquals("Fiqh of Prayer", Wait.rowText(playlists, 0, R.id.tvVideoTitle));

        // Tapping the first playlist shows its videos in the same activity under the playlist's
        // title; that playlist holds 14 videos, so the second page adds 4.
        playlists.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView videos = Wait.forRows(activity, R.id.rvPagingVideo, 10);
        assertEquals("Fiqh of Prayer", activity.getSupportActionBar().getTitle());
        scrollToEnd(videos);
        Wait.forRows(activity, R.id.rvPagingVideo, 14);
        assertEquals("Fiqh of Prayer, part 14", Wait.rowText(videos, 13, R.id.tvVideoTitle));

        // Back returns to the three playlists rather than leaving the activity.
        activity.onBackPressed();
        Wait.forRows(activity, R.id.rvListPlaylist, 3);
    }

    /** Records what the presenter tells its view. */
    static final class RecordingView implements PagingView {
        /**
         * Counts showLoading calls, one for each request the presenter actually makes.
         */
        int loadingShown;
        /**
         * Mirrors the list as a view would show it, by video id.
         */
        final List<String> shownIds = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();

        public void showLoading() {
            loadingShown++;
        }

        public void hideLoading() {
        }

        public void showError(Throwable exception) {
            errors.add(exception);
        }

        public void showVideos(List<VideoItem> videoItems) {
            // showVideos replaces the rows while appendVideos adds to them, as a first page and
            // later pages reach the view.
            shownIds.clear();
            appendVideos(videoItems);
        }

        public void appendVideos(List<VideoItem> videoItems) {
            for (VideoItem item : videoItems) {
                shownIds.add(item.getVideoId());
            }
        }
    }

    /**
     * Trampoline runs both the work and the answer on the calling thread, so each load completes
     * before the presenter call returns.
     */
    private static final SchedulerProvider INLINE = new SchedulerProvider() {
        public Scheduler io() {
            return Schedulers.trampoline();
        }

        public Scheduler ui() {
            return Schedulers.trampoline();
        }
    };

    private static PagingPresenter presenterFor(RecordingView view) {
        // Built with the application's own DataManager, so the presenter reads the same channel
        // data the UI tests see.
        PagingPresenter presenter = new PagingPresenter(((MuslimVidApp) RuntimeEnvironment.getApplication()).getDataManager(),
                new AdsHelper(), INLINE);
        presenter.attachView(view);
        return presenter;
    }

    @Test
    public void noRequestIsMadeOnceThereIsNoNextPage() {
        RecordingView view = new RecordingView();
        PagingPresenter presenter = presenterFor(view);
        // 25 videos come in pages of 10, 10 and 5; after the third there is no next-page token, so
        // the fourth call must neither show loading nor add rows.
        presenter.loadChannelVideos(10, "UCkajian01");
        presenter.loadMoreChannelVideos(10, "UCkajian01");
        presenter.loadMoreChannelVideos(10, "UCkajian01");
        assertEquals(25, view.shownIds.size());
        assertEquals(3, view.loadingShown);

        presenter.loadMoreChannelVideos(10, "UCkajian01");
        assertEquals(3, view.loadingShown);
        assertEquals(25, view.shownIds.size());
    }

    @Test
    public void anErrorReachesTheViewAndKeepsTheTokenForARetry() {
        RecordingView view = new RecordingView();
        PagingPresenter presenter = presenterFor(view);
        presenter.loadPlaylistVideos(10, "PLfiqh");
        // Loading more of a missing playlist fails: one error reaches the view and the ten rows
        // stay; the next call with PLfiqh still continues at row 11, so the failed call left the
        // stored token alone.
        presenter.loadMorePlaylistVideos(10, "PLmissing");
        assertEquals(1, view.errors.size());
        assertEquals(10, view.shownIds.size());

        presenter.loadMorePlaylistVideos(10, "PLfiqh");
        assertEquals(14, view.shownIds.size());
        // Index 10 is the eleventh row, the first of page two.
        assertEquals("fiqh-11", view.shownIds.get(10));
    }

    @Test
    public void playlistsPageUntilThereIsNoNextPage() {
        // A one-element array lets the anonymous view count calls, since it can only capture
        // effectively final locals.
        int[] loadingShown = {0};
        List<String> shown = new ArrayList<>();
        PlaylistPresenter presenter = new PlaylistPresenter(((MuslimVidApp) RuntimeEnvironment.getApplication()).getDataManager(), INLINE);
        presenter.attachView(new PlaylistView() {
            public void showLoading() {
                loadingShown[0]++;
            }

            public void hideLoading() {
            }

            public void showError(Throwable exception) {
                throw new AssertionError(exception);
            }

            public void showVideos(List<VideoResponse> playlists) {
                shown.clear();
                appendVideos(playlists);
            }

            public void appendVideos(List<VideoResponse> playlists) {
                for (VideoResponse playlist : playlists) {
                    shown.add(playlist.getSnippet().getTitle());
                }
            }
        });
        // With page size 2 and three playlists, the first load gives two, the second gives the
        // last with no next token, and the third makes no request, so loading shows twice.
        presenter.loadPlaylists(2, "UCkajian01");
        presenter.loadMorePlaylists(2, "UCkajian01");
        presenter.loadMorePlaylists(2, "UCkajian01");

        assertEquals(2, loadingShown[0]);
        assertEquals("[Fiqh of Prayer, Sirah of the Prophet, Tafsir Juz Amma]", shown.toString());
    }

    @Test
    public void theEndOfTheListAsksForMoreOnlyWhenNoPageIsOnItsWay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView videos = Wait.forRows(activity, R.id.rvPagingVideo, 10);
        int[] asked = {0};
        EndlessScrollListener listener = new EndlessScrollListener() {
            public void onScrollUp() {
            }

            public void onScrollDown() {
            }

            public void onLoadMore() {
                asked[0]++;
            }
        };
        PagingVideoAdapter adapter = (PagingVideoAdapter) videos.getAdapter();
        // With loading on, the adapter shows its footer at position 10 after the ten videos; the
        // listener sees that row as the last and must not ask for more.
        adapter.setLoading(true);
        videos.scrollToPosition(10);
        Wait.until("the footer shown", () -> videos.findViewHolderForAdapterPosition(10) != null);
        // onScrolled is called directly with dy 10, a downward move, instead of through a real
        // scroll.
        listener.onScrolled(videos, 0, 10);
        assertEquals(0, asked[0]);

        adapter.setLoading(false);
        // After the footer is removed, the layout must settle with position 10 gone, so the last
        // visible row is video 9, which does count.
        Wait.until("the footer gone", () -> videos.getLayoutManager().getChildCount() > 0 && !videos.isLayoutRequested()
                && videos.findViewHolderForAdapterPosition(10) == null);
        listener.onScrolled(videos, 0, 10);
        assertEquals(1, asked[0]);
    }
}
