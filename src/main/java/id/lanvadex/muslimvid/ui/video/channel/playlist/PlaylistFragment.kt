/*
 * Shows a channel's playlists in a pull-to-refresh list that asks for more as the user scrolls,
 * and opens a playlist's videos when one is tapped. The channel comes from the fragment arguments,
 * and the presenter and adapter are injected in onCreate. The fragment attaches itself as the
 * presenter's view in onCreateView and detaches in onDestroyView. Every load goes through
 * requestVideos, and the presenter answers through showVideos, appendVideos, showLoading,
 * hideLoading and showError. The adapter's item list is the shared state: whether it is empty
 * decides whether onResume loads and whether the refresh spinner appears.
 */
package id.lanvadex.muslimvid.ui.video.channel.playlist

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import id.lanvadex.muslimvid.R
import id.lanvadex.muslimvid.data.local.entity.ChannelItem
import id.lanvadex.muslimvid.data.response.VideoResponse
import id.lanvadex.muslimvid.ui.base.BaseActivity
import id.lanvadex.muslimvid.ui.video.paging.PagingVideoFragment
import id.lanvadex.muslimvid.util.DividerDecoration
import id.lanvadex.muslimvid.util.EndlessScrollListener
import id.lanvadex.muslimvid.util.OnVideoClickListener
import id.lanvadex.muslimvid.util.transaction
import kotlinx.android.synthetic.main.fragment_list_playlist.*

/**
 * A simple [Fragment] subclass.
 */
class PlaylistFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, PlaylistView {

    companion object FACTORY {
        val TAG: String = PlaylistFragment::class.java.simpleName

        /**
         * Stores the channel under "arg_channel", the key onCreate reads back, so the fragment
         * must be built through this factory or channelItem stays uninitialised.
         */
        fun newInstance(channelItem: ChannelItem): PlaylistFragment {
            val arg = Bundle()
            arg.putParcelable("arg_channel", channelItem)
            val instance = PlaylistFragment()
            instance.arguments = arg
            return instance
        }
    }

    // Both are filled by component injection in onCreate and must be set before onCreateView
    // touches the presenter.
    lateinit var presenter: PlaylistPresenter
    lateinit var playlistAdapter: PlaylistAdapter
    private lateinit var channelItem: ChannelItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host must be a BaseActivity or the cast throws; if the component is null nothing is
        // injected and the lateinit fields fail on first use.
        val component = (activity as BaseActivity).getActivityComponent()
        component?.inject(this)

        arguments?.let {
            channelItem = it.getParcelable("arg_channel")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attached before the view exists so presenter callbacks have a target; paired with
        // detachView in onDestroyView.
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_list_playlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playlistAdapter.setOnItemClickListener(object : OnVideoClickListener<VideoResponse> {
            override fun onItemClick(item: VideoResponse) {
                // Swaps the container for the tapped playlist's paged video list, passing its id,
                // title and the "playlist" kind; the back-stack entry lets Back return here.
                activity?.supportFragmentManager?.transaction({
                    replace(
                        R.id.fragmentContainer,
                        PagingVideoFragment.FACTORY.newInstance(
                            item.id,
                            item.snippet.title,
                            "playlist"
                        ), TAG
                    )
                    addToBackStack(TAG)
                }, true)
            }
        })

        rvListPlaylist.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerDecoration(
                    resources
                        .getDimensionPixelSize(R.dimen.divider)
                )
            )
            // Stable ids are set before the adapter is attached, since RecyclerView refuses this
            // change while the adapter has observers; onDestroyView detaches it for the same
            // reason.
            playlistAdapter.setHasStableIds(true)
            adapter = playlistAdapter
            addOnScrollListener(object : EndlessScrollListener() {
                override fun onScrollUp() {}
                override fun onScrollDown() {}
                override fun onLoadMore() {
                    requestVideos(true)
                }

            })
        }

        srlListPlaylist.setOnRefreshListener(this)

    }


    // Both paths ask for 10 items of this channel; paging appends through appendVideos, a fresh
    // load replaces through showVideos.
    private fun requestVideos(isPaging: Boolean) {
        if (isPaging) presenter.loadMorePlaylists(10, channelItem.id)
        else presenter.loadPlaylists(10, channelItem.id)
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
    }

    override fun showVideos(listData: List<VideoResponse>) {
        playlistAdapter.setVideos(listData)
    }

    override fun showLoading() {
        // The full-screen spinner shows only for a first load; when items are already listed, only
        // the adapter's own loading flag is set.
        if (playlistAdapter.getVideos().isEmpty()) {
            srlListPlaylist.isRefreshing = true
        }

        playlistAdapter.setLoading(true)
    }

    override fun hideLoading() {
        srlListPlaylist.isRefreshing = false
        playlistAdapter.setLoading(false)
    }

    override fun appendVideos(listData: List<VideoResponse>) {
        playlistAdapter.addVideos(listData)
    }

    override fun onResume() {
        super.onResume()
        // Loads only when the adapter is empty, so returning from the back stack keeps pages
        // already fetched.
        if (playlistAdapter.getVideos().isEmpty()) requestVideos(false)
    }

    override fun onDestroyView() {
        // Lets go of the adapter, which outlives this view, so the next view may set it up again.
        rvListPlaylist.adapter = null
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onRefresh() {
        // Pull-to-refresh always asks for the first page again, never the next one.
        requestVideos(false)
    }

}
