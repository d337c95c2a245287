package id.lanvadex.muslimvid.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * For a list with a LinearLayoutManager: calls onLoadMore when a downward scroll shows the last
 * row, unless that row is the loading footer (a row without a stable id), whose page is still on
 * its way.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy < 0) {
            onScrollUp();
        } else if (dy > 0) {
            onScrollDown();
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            int last = adapter.getItemCount() - 1;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager.findLastVisibleItemPosition() == last && adapter.getItemId(last) != RecyclerView.NO_ID) {
                onLoadMore();
            }
        }
    }
}
