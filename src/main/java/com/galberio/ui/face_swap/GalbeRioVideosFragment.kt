/*
 * Shows one category's videos in a RecyclerView and sends the chosen video on to the check screen.
 * The navigation arguments decide both the adapter and the data path: cosplay, portrait or monkey
 * use a paging adapter fed by getPagedVideos, and every other category uses a list adapter fed
 * after loadVideos. Both adapters report back through this fragment's FavoriteListener callbacks.
 * A selection waits for the host's ad step and then navigates with arguments built from the same
 * category test. A menu provider tied to the view lifecycle can add a favourites entry.
 */
package com.galberio.ui.face_swap

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.adapter.GalbeRioMediaAdapter
import app.adapter.MediaPagingAdapter
import app.galberio.ViewBindings
import app.resid.IdRes
import app.resid.MenuRes
import app.ui.binding.GalbeRioVideosBinding
import com.galberio.activity.GalbeRioActivity
import com.galberio.model.EditableMedia
import com.galberio.ui.base.BaseFragment
import videos.FaceSwapVideosFragmentArgs
import videos.VideosViewModel
import app.listener.FavoriteListener

/**
 * Lists the videos of one category. The category picks a paged adapter or a single-list adapter,
 * and only "galberio_reels" gets the favourites menu item.
 */
class GalbeRioVideosFragment : BaseFragment(), FavoriteListener {

    private lateinit var galbeRioViewModel: VideosViewModel
    private val viewModelDelegate by navArgs<FaceSwapVideosFragmentArgs>()
    /**
     * Returns the navigation arguments (category, type, title), not a view model; they are read
     * lazily from the fragment's arguments.
     */
    private val getViewModel: FaceSwapVideosFragmentArgs get() = viewModelDelegate

    private var binding: GalbeRioVideosBinding? = null
    /**
     * Throws if read before onCreateView assigns binding.
     */
    private val getBinding: GalbeRioVideosBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same instance survives view recreation while the
        // fragment lives.
        galbeRioViewModel = ViewModelProvider(this)[VideosViewModel::class.java]
        binding = GalbeRioVideosBinding.inflate(inflater, container, false)
        getBinding.setFragment(this)
        getBinding.setViewModel(galbeRioViewModel)
        return getBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewBindings.setLayoutManagerForStyle(getBinding.recyclerView, getViewModel.category)

        // The same three-way test is repeated in openCheckFragment. Both must agree, because paged
        // items are passed on by url and list items by id. Two checks read category and the third
        // reads type.category.
        val isStyleCosplay =
            getViewModel.category == "cosplay" ||
                    getViewModel.category == "portrait" ||
                    getViewModel.type.category == "monkey"
        if (isStyleCosplay) {
            val adapter = MediaPagingAdapter()
            getBinding.recyclerView.adapter = adapter
            adapter.setListener(this)
            // Each paged emission is submitted against the fragment's lifecycle and then clears
            // the loading flag.
            galbeRioViewModel.getPagedVideos(getViewModel.category).observe(viewLifecycleOwner) { data ->
                adapter.submitData(lifecycle, data)
                galbeRioViewModel.setLoading(false)
            }
        } else {
            // Needs a GalbeRioActivity host; the !! throws if there is none.
            val adapter = GalbeRioMediaAdapter(getGalbeRioActivity()!!)
            getBinding.recyclerView.adapter = adapter
            // loadVideos starts the fetch, and the results arrive through the getVideos LiveData.
            // Observing it with the view lifecycle stops updates once the view is destroyed.
            galbeRioViewModel.loadVideos(getViewModel.type, getViewModel.category)
            galbeRioViewModel.getVideos().observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
            adapter.setClickListener(this)
        }

        // Registered against the view lifecycle at RESUMED, so it is active only while this view
        // is resumed and is removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Only the galberio_reels type inflates the menu; any other type adds no items.
                if (getViewModel.type.category == "galberio_reels") {
                    menuInflater.inflate(MenuRes.fs_face_swap_menu, menu)
                }
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == IdRes.btnFavs) {
                    val action = GalbeRioVideosFragmentDirections.actionToNavigationFav()
                    navigateSafely(IdRes.galbeRioVideosFragment, action)
                }
                // Returning true marks every item as handled, not only btnFavs.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Logs the event, then casts the host to GalbeRioActivity, which throws ClassCastException for
     * any other host. Navigation happens only after runAfterAds invokes its callback.
     */
    override fun onVideoSelected(video: EditableMedia) {
        logEvent("galberio_video_selected")
        (activity as GalbeRioActivity).runAfterAds {
            // Navigation is posted to the main looper
            Handler(Looper.getMainLooper()).post {
                openCheckFragment(video)
            }
        }
    }

    private fun openCheckFragment(video: EditableMedia) {
        // For example, category "portrait" passes video.url, and checkNotNull throws if it is
        // null; any other category passes video.id. The thumbnail prefers thumbnail_video and
        // falls back to thumbnail.
        val action = GalbeRioVideosFragmentDirections.actionToCheckFragment(
            getViewModel.type,
            if (
                getViewModel.category == "cosplay" ||
                getViewModel.category == "portrait" ||
                getViewModel.type.category == "monkey") checkNotNull(video.url) else video.id,
            video.thumbnail_video ?: video.thumbnail,
            getViewModel.category,
            getViewModel.title,
        )
        navigateSafely(IdRes.galbeRioVideosFragment, action)
    }

    override fun onFavClick(video: EditableMedia) {
        logEvent("galberio_fav_icon_clicked")
        // The favourite state is flipped in the view model, not in the adapter.
        galbeRioViewModel.toggleFavorite(video)
    }
}
