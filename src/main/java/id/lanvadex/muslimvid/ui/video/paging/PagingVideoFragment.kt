/*
 * Injects its presenter and adapter in onCreate, attaches the presenter from onCreateView until
 * onDestroyView, and builds the list in onViewCreated. Its PagingView methods move the swipe
 * spinner and the adapter's list and loading state. requestVideos is the single path to the
 * presenter's loads: onResume with an empty list and pull-to-refresh ask for the first page, and
 * the scroll listener asks for the next one. A tapped video goes through the presenter's
 * interstitial ad and opens VideoDetailActivity when the listener hears that the ad has closed.
 */
package id.lanvadex.muslimvid.ui.video.paging

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import id.lanvadex.muslimvid.R
import id.lanvadex.muslimvid.ads.AdsHelper
import id.lanvadex.muslimvid.data.local.entity.VideoItem
import id.lanvadex.muslimvid.ui.base.BaseActivity
import id.lanvadex.muslimvid.ui.video.detail_video.VideoDetailActivity
import id.lanvadex.muslimvid.util.DividerDecoration
import id.lanvadex.muslimvid.util.EndlessScrollListener
import id.lanvadex.muslimvid.util.OnVideoClickListener
import kotlinx.android.synthetic.main.fragment_paging_video.*

/**
 * The videos of a playlist (type "playlist") or of a channel (type "channel"), 10 a page.
 */
class PagingVideoFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, PagingView {

    companion object FACTORY {
        val TAG: String = PagingVideoFragment::class.java.simpleName

        /**
         * The three strings go into the arguments Bundle, which is kept when the fragment is
         * re-created. The fragment reads them back by the same keys, and requestVideos throws if
         * arg_id is missing.
         */
        fun newInstance(id: String, title: String, type: String): PagingVideoFragment {
            val arg = Bundle()
            arg.putString("arg_id", id)
            arg.putString("arg_title", title)
            arg.putString("arg_type", type)
            val instance = PagingVideoFragment()
            instance.arguments = arg
            return instance
        }
    }

    // Set by PagingVideoBinder through inject() in onCreate.
    lateinit var presenter: PagingPresenter
    lateinit var adapter: PagingVideoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as BaseActivity).getActivityComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_paging_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = arguments?.getString("arg_title")

        adapter.setOnItemClickListener(object : OnVideoClickListener<VideoItem> {
            override fun onItemClick(item: VideoItem) {
                presenter.showInterstitialAd(requireContext(), object : AdsHelper.AdsListener {
                    override fun onAdClosed() {
                        // context is null once the fragment is detached, so an ad that closes late
                        // starts no activity.
                        context?.let { VideoDetailActivity.launcher.start(it, item) }
                    }
                })
            }
        })

        rvPagingVideo.setHasFixedSize(true)
        rvPagingVideo.layoutManager = LinearLayoutManager(context)
        rvPagingVideo.addItemDecoration(DividerDecoration(resources.getDimensionPixelSize(R.dimen.divider)))
        // This must be called while the adapter has no observers. Setting rvPagingVideo.adapter to
        // null in onDestroyView keeps that true when the view is re-created around the same
        // adapter.
        adapter.setHasStableIds(true)
        rvPagingVideo.adapter = adapter
        rvPagingVideo.addOnScrollListener(object : EndlessScrollListener() {
            override fun onScrollUp() {}
            override fun onScrollDown() {}
            override fun onLoadMore() {
                requestVideos(true)
            }
        })

        srlPagingVideo.setOnRefreshListener(this)
    }

    private fun requestVideos(isPaging: Boolean) {
        val id = arguments!!.getString("arg_id")!!
        // Any type other than "playlist", including the "channel" that MainActivity passes, loads
        // channel videos; 10 is the page size in both cases.
        if (arguments!!.getString("arg_type") == "playlist") {
            if (isPaging) presenter.loadMorePlaylistVideos(10, id) else presenter.loadPlaylistVideos(10, id)
        } else {
            if (isPaging) presenter.loadMoreChannelVideos(10, id) else presenter.loadChannelVideos(10, id)
        }
    }

    override fun showLoading() {
        // The swipe spinner shows only for an empty list, which means the first load; later pages
        // rely on the adapter's loading state.
        if (adapter.videos.isEmpty()) srlPagingVideo.isRefreshing = true
        adapter.setLoading(true)
    }

    override fun hideLoading() {
        srlPagingVideo.isRefreshing = false
        adapter.setLoading(false)
    }

    override fun showError(exception: Throwable) {
        Toast.makeText(context, exception.message, Toast.LENGTH_SHORT).show()
    }

    override fun showVideos(videoItems: List<VideoItem>) {
        adapter.setVideos(videoItems)
    }

    override fun appendVideos(videoItems: List<VideoItem>) {
        adapter.appendVideos(videoItems)
    }

    override fun onResume() {
        super.onResume()
        // The adapter outlives the view: coming back from the back stack keeps the loaded pages.
        if (adapter.videos.isEmpty()) requestVideos(false)
    }

    override fun onDestroyView() {
        // Unhooks the kept adapter from the RecyclerView being destroyed, so the adapter keeps no
        // observer from it.
        rvPagingVideo.adapter = null
        super.onDestroyView()
        presenter.releaseAds()
        presenter.detachView()
    }

    override fun onRefresh() {
        // A swipe-to-refresh reloads the first page, and the adapter's list is replaced when
        // showVideos arrives.
        requestVideos(false)
    }
}
