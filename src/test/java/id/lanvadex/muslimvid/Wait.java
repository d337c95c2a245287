package id.lanvadex.muslimvid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper (where Rx answers and layouts land) until a condition holds.
 */
public final class Wait {

    public static void until(String what, BooleanSupplier condition) {
        // RxJava hands an error that nothing handles to this, which on a device ends the app.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> {
            throw new AssertionError("the app crashed", error);
        });
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the list with this id shows this many rows, and returns it. */
    public static RecyclerView forRows(Activity activity, int listId, int rows) {
        until(rows + " rows", () -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        return activity.findViewById(listId);
    }

    /** The text of a view in the row at this position, once laid out. */
    public static String rowText(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        until("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }
}
