/*
 * Lists the saved favourite videos, opens one in the detail screen when tapped, and removes one
 * after a confirmation dialog. The presenter and adapter come from the activity component in
 * onCreate. The fragment attaches as the presenter's view in onCreateView, then detaches and stops
 * loading in onDestroyView. Favourites are reloaded on every resume and on pull-to-refresh. The
 * presenter replies through showVideos, showLoading, hideLoading and showError, and an empty
 * result swaps the list for an empty-state layout.
 */
package id.lanvadex.muslimvid.ui.video.favorite

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import id.lanvadex.muslimvid.R
import id.lanvadex.muslimvid.data.local.entity.VideoItem
import id.lanvadex.muslimvid.ui.base.BaseActivity
import id.lanvadex.muslimvid.ui.video.detail_video.VideoDetailActivity
import id.lanvadex.muslimvid.util.DividerDecoration
import id.lanvadex.muslimvid.util.OnVideoClickListener
import id.lanvadex.muslimvid.util.hide
import id.lanvadex.muslimvid.util.show
import kotlinx.android.synthetic.main.fragment_favorite_video.*

/**
 * A simple [Fragment] subclass.
 */
class FavoriteVideoFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, FavoriteView {

    // Injected in onCreate; the cast and null component there decide whether these are ever set.
    lateinit var presenter: FavoritePresenter
    lateinit var favoriteVideoAdapter: FavoriteVideoAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_favorite_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        favoriteVideoAdapter.setOnItemClickListener(object : OnVideoClickListener<VideoItem> {
            override fun onItemClick(item: VideoItem) {
                // If the fragment has lost its context the tap is ignored.
                context?.let { VideoDetailActivity.launcher.start(it, item) }
            }

        })

        favoriteVideoAdapter.setOnDeleteFavoriteListener(object : OnVideoClickListener<VideoItem> {
            override fun onItemClick(item: VideoItem) {
                context?.let {
                    val alertDialogBuilder = AlertDialog.Builder(it)

                    // The video is deleted only from the positive button; the null negative
                    // listener just dismisses the dialog.
                    alertDialogBuilder.setTitle(R.string.confirmation)
                        .setMessage(getString(R.string.remove_favorite_confirmation))
                        .setPositiveButton(getString(R.string.delete)) { _, _ ->
                            presenter.deleteVideo(item)
                        }
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show()
                }
            }

        })

        rvFavoriteVideoList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(resources.getDimensionPixelSize(R.dimen.divider)))
            // Stable ids must be set before the adapter is attached, since RecyclerView rejects
            // this change once the adapter has observers.
            favoriteVideoAdapter.setHasStableIds(true)
            adapter = favoriteVideoAdapter
        }

        srlFavoriteVideoList.setOnRefreshListener(this)
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
    }

    override fun showVideos(listData: List<VideoItem>) {
        // For an empty list the adapter is left unchanged and only visibility swaps, so any old
        // rows stay in the adapter while hidden.
        if (listData.isNotEmpty()) {
            llEmptyFavorite.hide()
            rvFavoriteVideoList.show()
            favoriteVideoAdapter.setVideos(listData)
        } else {
            llEmptyFavorite.show()
            rvFavoriteVideoList.hide()
        }
    }

    override fun showLoading() {
        // The spinner is shown only when the adapter holds no items, so a reload over an existing
        // list shows no spinner.
        if (favoriteVideoAdapter.getVideos().isEmpty()) {
            srlFavoriteVideoList.isRefreshing = true
        }
    }

    override fun hideLoading() {
        srlFavoriteVideoList.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host must be a BaseActivity or the cast throws; a null component skips injection.
        val component = (activity as BaseActivity).getActivityComponent()
        component?.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including on return from the detail screen.
        presenter.loadFavorites()
    }

    override fun onDestroyView() {
        // Detaches first, then stops loading.
        super.onDestroyView()
        presenter.detachView()
        presenter.stopLoading()
    }

    override fun onRefresh() {
        // Pull-to-refresh runs the same full load as onResume.
        presenter.loadFavorites()
    }

}
