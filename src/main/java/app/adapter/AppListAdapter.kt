/*
 * Lists the share targets a user can pick from and reports the picked one to a listener.
 * getInstalledApps rebuilds the list from ShareTarget.entries on every call, and both getItemCount
 * and onBindViewHolder call it, so the count and the bound rows come from the same filter. No list
 * is cached. Taps are forwarded only after setListener has been called.
 */
package app.adapter

import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galberio.model.ShareTarget
import app.ui.binding.ItemShareToolsBinding

class AppListAdapter(private val activity: Activity?) : RecyclerView.Adapter<AppListAdapter.AppViewHolder>() {

    private var listener: OnAppSelectedListener? = null

    // Targets without a package name are always listed; the others only when installed
    fun getInstalledApps(): List<ShareTarget> =
        ShareTarget.entries.filter { m -> m.packageName == null || isPackageInstalled(m.packageName ?: "") }

    /**
     * Returns true only when the package manager finds the package. A NameNotFoundException means
     * it is not installed and gives false. With no activity it also gives false, so every target
     * that has a package name is left out.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        try {
            val pm = activity?.packageManager ?: return false
            pm.getPackageInfo(packageName, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * The listener is read at tap time, so a listener set after binding still gets the tap. A null
     * listener makes the tap do nothing.
     */
    private fun handleClick(adapter: AppListAdapter, item: ShareTarget, view: View) {
        adapter.listener?.onAppSelected(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val previewItemBinding = ItemShareToolsBinding.inflate(layoutInflater, parent, false)
        return AppViewHolder(previewItemBinding)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        // The item comes from the same recomputed filtered list that getItemCount measured.
        val item = getInstalledApps()[holder.absoluteAdapterPosition]
        holder.bind(item)
        holder.itemView.setOnClickListener { v -> handleClick(this, item, v) }
    }

    fun setListener(listener: OnAppSelectedListener) { this.listener = listener }

    override fun getItemCount(): Int = getInstalledApps().size

    interface OnAppSelectedListener {
        fun onAppSelected(item: ShareTarget)
    }

    class AppViewHolder(private val binding: ItemShareToolsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the new target at once, so a recycled row does not
         * briefly show the previous item.
         */
        fun bind(s: ShareTarget) {
            binding.setTool(s)
            binding.executePendingBindings()
        }
    }
}
