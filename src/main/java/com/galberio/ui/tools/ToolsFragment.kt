/*
 * Shows the tool menu list and, when an entry is picked, logs two analytics events, maps the entry
 * to a navigation direction, and navigates only once the host activity's ad step has run. The view
 * binding exists only between onCreateView and onDestroyView. Every click goes through
 * onToolMenuSelected, then runAfterAds, then navigateTo and navigateSafely on the tools graph.
 */
package com.galberio.ui.tools

import app.adapter.ToolMenuAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ToolsBinding
import com.galberio.model.ToolMenu
import com.galberio.ui.base.BaseFragment
import androidx.navigation.NavDirections
import app.resid.FsStrings
import app.resid.IdRes

class ToolsFragment : BaseFragment(), ToolMenuAdapter.OnToolMenuSelectedListener {

    private var binding: ToolsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null then.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, since the fragment can outlive its view.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.toolsList.adapter = ToolMenuAdapter().apply { setListener(this@ToolsFragment) }
    }

    override fun onToolMenuSelected(menuItem: ToolMenu) {
        logEvent("home_item_clicked")
        logEvent("home_${menuItem.name}")
        // Three entries have their own screens; every other entry falls through to the videos
        // screen with the entry, a null argument and the face swap title.
        val direction = when (menuItem) {
            ToolMenu.ANIMATE_IMAGE -> NavigationToolsDirections.toImagePicker(menuItem)
            ToolMenu.LIP_SYNC -> NavigationToolsDirections.toChooseMediaFragment()
            ToolMenu.ILLUSION_DIFFUSION -> NavigationToolsDirections.toPhotoSelectionFragment()
            else -> NavigationToolsDirections.toGalbeRioVideosFragment(
                menuItem, null, getString(FsStrings.fs_face_swap2)
            )
        }

        // If getGalbeRioActivity() returns null, the block is never run and nothing is navigated.
        getGalbeRioActivity()?.runAfterAds {
            this@ToolsFragment.navigateTo(direction)
        }
    }


    private fun navigateTo(direction: NavDirections) {
        navigateSafely(IdRes.navigation_tools, direction)
    }


}
