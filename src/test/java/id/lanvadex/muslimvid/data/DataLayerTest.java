/*
 * Exercises the data layer under Robolectric against the application's own database, preferences,
 * JSON mapping and DataManager. Room calls run on another thread through offMain, while the
 * favourites stream and the paging calls are read through RxJava's TestSubscriber and blocking
 * calls. The video helper builds a complete VideoItem whose nested fields carry its id, so a
 * read-back shows which values survive storage. Both Room tests expect the video table to start
 * empty.
 */
package id.lanvadex.muslimvid.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import id.lanvadex.muslimvid.MuslimVidApp;
import id.lanvadex.muslimvid.data.local.AppPreferences;
import id.lanvadex.muslimvid.data.local.dao.VideoDao;
import id.lanvadex.muslimvid.data.local.entity.Snippet;
import id.lanvadex.muslimvid.data.local.entity.Thumbnail;
import id.lanvadex.muslimvid.data.local.entity.Thumbnails;
import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import id.lanvadex.muslimvid.data.local.entity.VideoSource;
import id.lanvadex.muslimvid.data.response.Version;
import id.lanvadex.muslimvid.data.response.VideoChannelListResponse;
import id.lanvadex.muslimvid.data.response.VideoListResponse;
import io.reactivex.subscribers.TestSubscriber;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * The Robolectric application is cast to MuslimVidApp, so the manifest's application class
     * must be MuslimVidApp; the DAO below comes from its database.
     */
    private final MuslimVidApp app = (MuslimVidApp) RuntimeEnvironment.getApplication();

    private final VideoDao dao = app.getDatabase().getVideoDao();

    static VideoItem video(String id) {
        Snippet snippet = new Snippet("2026-01-01", "UC1", "Title " + id, "About " + id,
                new Thumbnails(new Thumbnail("http://127.0.0.1/" + id + ".jpg", 120, 90)), "Channel", "PL1", 3,
                new VideoSource("video", id));
        return new VideoItem("kind", "etag", id, snippet);
    }

    /** Room refuses the main thread, which is the test's. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        // Each call makes a new single-thread executor and waits at most ten seconds; an exception
        // thrown by the work comes back wrapped in an ExecutionException, and a slow call ends in
        // a TimeoutException.
        return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void roomStoresReadsAndDeletesAWholeVideo() throws Exception {
        // Insert and delete return nothing, so these lambdas return null to fit Callable.
        offMain(() -> { dao.insertVideoItems(video("v1")); return null; });
        List<VideoItem> stored = offMain(dao::getAllVideoItems);

        assertEquals(1, stored.size());
        VideoItem item = stored.get(0);
        assertEquals("v1", item.getVideoId());
        assertEquals("Title v1", item.getSnippet().getTitle());
        assertEquals("Channel", item.getSnippet().getChannelTitle());
        assertEquals(3, item.getSnippet().getPosition());
        // The thumbnail and resource id are nested objects, so these checks show they come back
        // with the row as they were stored.
        assertEquals("http://127.0.0.1/v1.jpg", item.getSnippet().getThumbnails().getDefault().getUrl());
        assertEquals(90, item.getSnippet().getThumbnails().getDefault().getHeight());
        assertEquals("v1", item.getSnippet().getResource().getVideoId());

        // A freshly built item with the same id, not the one read back, is enough to remove the
        // stored row.
        offMain(() -> { dao.deleteVideoItem(video("v1")); return null; });
        assertTrue(offMain(dao::getAllVideoItems).isEmpty());
    }

    @Test
    public void favouritesFollowWritesAndABatchWithAStoredIdStoresNothing() throws Exception {
        // test() subscribes at once; the stream emits the current list first, then again after the
        // insert, so value 0 is empty and value 1 holds v1.
        TestSubscriber<List<VideoItem>> favorites = app.getDataManager().getFavoriteVideos().test();
        favorites.awaitCount(1);
        assertTrue(favorites.values().get(0).isEmpty());

        offMain(() -> { dao.insertVideoItems(video("v1")); return null; });
        favorites.awaitCount(2);
        assertEquals("v1", favorites.values().get(1).get(0).getVideoId());

        try {
            // v2 is new but v1 is already stored, so the insert must throw; the size check after
            // the catch shows v2 was not kept either.
            offMain(() -> { dao.insertVideoItems(video("v2"), video("v1")); return null; });
            fail("a stored videoId was inserted again");
        } catch (Exception expected) {
            // the constraint failure aborts the whole batch
        }
        assertEquals(1, offMain(dao::getAllVideoItems).size());
    }

    @Test
    public void preferencesOutliveTheirInstanceAndTheMaskReplacesTheDefault() {
        Application context = RuntimeEnvironment.getApplication();
        // Each write goes through a new AppPreferences and the reads through yet another, so the
        // values must live in shared storage rather than in the instance.
        new AppPreferences(context).putInt("count", 5);
        new AppPreferences(context).putFloat("speed", 1.5F);
        AppPreferences preferences = new AppPreferences(context);

        assertEquals(5, preferences.getInt("count", 0));
        assertEquals(1.5F, preferences.getFloat("speed", 0F), 0F);
        // For a missing key, the fourth argument 0 returns the default 7, while 2 gives 1 from
        // getInt and 0 from getFloat in place of the default.
        assertEquals(7, AppPreferences.getInt(preferences, "missing", 7, 0, null));
        assertEquals(1, AppPreferences.getInt(preferences, "missing", 7, 2, null));
        assertEquals(0F, AppPreferences.getFloat(preferences, "missing", 7F, 2, null), 0F);
    }

    @Test
    public void gsonReadsTheResponsesByTheirSerializedNames() {
        Gson gson = new Gson();
        // Some JSON names differ from the getters: "id" is read through getVideoId and
        // "resourceId" through getResource, so these asserts check the serialized-name mapping.
        VideoListResponse videos = gson.fromJson("{\"nextPageToken\":\"10\",\"items\":[{\"id\":\"v1\",\"snippet\":"
                + "{\"title\":\"T\",\"channelTitle\":\"C\",\"thumbnails\":{\"default\":{\"url\":\"u\"}},"
                + "\"resourceId\":{\"videoId\":\"v1\"}}}]}", VideoListResponse.class);
        assertEquals("10", videos.getNextPageToken());
        VideoItem item = videos.getItems().get(0);
        assertEquals("v1", item.getVideoId());
        assertEquals("u", item.getSnippet().getThumbnails().getDefault().getUrl());
        assertEquals("v1", item.getSnippet().getResource().getVideoId());

        VideoChannelListResponse channels = gson.fromJson("{\"items\":[{\"id\":\"UC1\",\"snippet\":{\"title\":\"Ch\"}}]}",
                VideoChannelListResponse.class);
        assertEquals("UC1", channels.getItems().get(0).getId());
        assertEquals("Ch", channels.getItems().get(0).getTitle());

        // The snake-case key video_category_version maps to getVideoCategoryVersion.
        assertEquals(4, gson.fromJson("{\"video_category_version\":4}", Version.class).getVideoCategoryVersion());
    }

    @Test
    public void theApiPagesAndAnswersAWrongIdWithAnError() {
        DataManager dataManager = app.getDataManager();
        // Channel UCkajian01 as served to the app holds 25 videos: pages of 10, 10 and 5, with no
        // next-page token after the last.
        VideoListResponse first = dataManager.getChannelVideos("UCkajian01", 10).blockingFirst();
        VideoListResponse second = dataManager.getMoreChannelVideos("UCkajian01", 10, first.getNextPageToken()).blockingFirst();
        VideoListResponse last = dataManager.getMoreChannelVideos("UCkajian01", 10, second.getNextPageToken()).blockingFirst();

        assertEquals(10, first.getItems().size());
        // Each later request passes the previous page's token; differing first ids show the token
        // moved the page on.
        assertNotEquals(first.getItems().get(0).getVideoId(), second.getItems().get(0).getVideoId());
        assertEquals(5, last.getItems().size());
        assertNull(last.getNextPageToken());
        try {
            // An unknown channel id fails with a Retrofit HttpException carrying 404, which
            // blockingFirst throws as it is.
            dataManager.getChannel("no-such-channel").blockingFirst();
            fail("a wrong id was answered");
        } catch (HttpException expected) {
            assertEquals(404, expected.code());
        }
    }
}
