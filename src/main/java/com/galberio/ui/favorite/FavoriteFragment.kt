/*
 * Lists the user's favorite media in a recycler view and routes actions on an item back through
 * this fragment. The data comes from a FavoritesViewModel scoped to the fragment. Its favorites
 * LiveData is observed and pushed into a GalbeRioMediaAdapter. The fragment is handed to both the
 * adapter and the data binding as the FavoriteListener. Removing an item delegates to the view
 * model, while opening one logs an event and navigates to the check screen with the item's data.
 */
package com.galberio.ui.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adapter.GalbeRioMediaAdapter
import app.listener.FavoriteListener
import app.resid.FsStrings
import app.resid.IdRes
import app.ui.binding.FavoritesBinding
import com.galberio.model.EditableMedia
import com.galberio.ui.base.BaseFragment
import favorites.FavoritesViewModel

class FavoriteFragment : BaseFragment(), FavoriteListener {
    private lateinit var favoritesViewModel: FavoritesViewModel
    private var binding: FavoritesBinding? = null

    private fun requireBinding(): FavoritesBinding {
        return binding!!
    }

    private fun submitList(adapter: GalbeRioMediaAdapter, list: List<EditableMedia?>?) {
        adapter.setItems(list)
    }

    /**
     * Changes should reach the list through the favorites observer, not by editing the adapter
     * here.
     */
    override fun removeFavorite(video: EditableMedia) {
        favoritesViewModel.remove(video)
    }

    /**
     * This throws if the item has no toolMenu, because of the non-null assertion.
     */
    override fun openInCheck(video: EditableMedia) {
        logEvent("start_from_fav")
        val action = FavoriteFragmentDirections.actionNavigationFavToCheckFragment(
            video.toolMenu!!,
            video.id,
            video.thumbnail_video,
            "galberio_reels",
            getString(FsStrings.fs_face_swap2)
        )
        navigateSafely(IdRes.navigation_fav, action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model must be assigned before the binding receives it on the lines below.
        favoritesViewModel = ViewModelProvider(this).get(FavoritesViewModel::class.java)
        binding = FavoritesBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        requireBinding().lifecycleOwner = this
        requireBinding().setListener(this)
        requireBinding().setViewModel(favoritesViewModel)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val baseGalbeRioAdapter = GalbeRioMediaAdapter(getGalbeRioActivity()!!)
        // Observing with the view lifecycle owner removes the observer in onDestroyView, so a new
        // one per view does not pile up.
        favoritesViewModel.favorites.observe(
            getViewLifecycleOwner(),
            Observer { list: List<EditableMedia?>? ->
                submitList(
                    baseGalbeRioAdapter,
                    list
                )
            })
        requireBinding().recyclerView.adapter = baseGalbeRioAdapter
        // Item clicks come back to removeFavorite and openInCheck.
        baseGalbeRioAdapter.setClickListener(this)
    }
}
