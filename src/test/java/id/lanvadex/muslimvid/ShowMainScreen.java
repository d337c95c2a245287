/*
 * Builds MainActivity through create, start and resume under Robolectric, waits until the video
 * list holds ten rows, then prints the action bar title, each row's title and lecture line, and
 * the entries of the main menu. Each row is read through Wait.rowText, which scrolls its position
 * into view first, because only laid-out rows have a view holder.
 */
package id.lanvadex.muslimvid;

import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.lanvadex.muslimvid.ui.MainActivity;

/**
 * The start (see README): opens MainActivity as the launcher does and prints what its first
 * screen holds. Not a test; surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {

    @Test
    public void show() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView videos = Wait.forRows(activity, R.id.rvPagingVideo, 10);
        System.out.println("== " + activity.getSupportActionBar().getTitle() + " ==");
        for (int i = 0; i < videos.getAdapter().getItemCount(); i++) {
            System.out.println((i + 1) + ". " + Wait.rowText(videos, i, R.id.tvVideoTitle)
                    + " (" + Wait.rowText(videos, i, R.id.tvVideoLecture) + ")");
        }
        // The main menu is inflated into the Menu of a throwaway PopupMenu anchored on the list,
        // so its entries can be listed without opening the options menu.
        Menu menu = new PopupMenu(activity, videos).getMenu();
        activity.getMenuInflater().inflate(R.menu.main, menu);
        StringBuilder entries = new StringBuilder("Menu:");
        for (int i = 0; i < menu.size(); i++) {
            entries.append(" [").append(menu.getItem(i).getTitle()).append("]");
        }
        System.out.println(entries);
    }
}
