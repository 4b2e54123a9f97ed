/*
 * Home screen fragment whose layout comes from the constructor argument. It registers storage and
 * camera permission launchers in onCreate. It binds the inflated view with data binding and sets
 * itself as the binding's fragment variable, so the layout can call showMainScreen and
 * showSecondScreen. Both calls delegate to the host activity, which must be EldeRoMainActivity.
 */
package com.torlaza.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentHomeBinding
import app.media.PermissionHelper
import eldero.res.LayoutIds
import com.torlaza.EldeRoMainActivity

class HomeFragment : Fragment(LayoutIds.bgc_fragment_home) {

    private lateinit var binding: FragmentHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity Result launchers must be registered before the fragment reaches STARTED, which
        // is why this is done in onCreate.
        PermissionHelper.registerStorageLauncher(this)
        PermissionHelper.registerCameraLauncher(this)
    }

    /**
     * The host must be EldeRoMainActivity or the cast throws. super inflates the layout passed
     * to the constructor.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as EldeRoMainActivity).showBackButton()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that super already inflated instead of inflating a second copy.
        binding = FragmentHomeBinding.bind(view)
        // Gives the binding the view's lifecycle, so observable values in the layout stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this

    }

    /**
     * Asks the host to open the camera; the cast throws if the host is any other activity.
     */
    fun showMainScreen(){
        (activity as EldeRoMainActivity).openCamera()
    }

    fun showSecondScreen(){
        (activity as EldeRoMainActivity).requestCameraPermission()
    }

}
