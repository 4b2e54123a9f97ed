/*
 * createView inflates the binding and wires both buttons to BaseRateDialog.finish. "Rate now" is
 * ignored until at least one star is set, and a rating at or above minStarsForStore opens the
 * store before finishing. The binding is dropped in onDestroyView.
 */
package com.rate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.RateDialogBinding

/**
 * The rate prompt on r_dialog_rate: a star bar, "rate now" and "maybe later". Rating at least the
 * store threshold opens the app's store page.
 */
class RateDialog : BaseRateDialog() {
    private var binding: RateDialogBinding? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val b = RateDialogBinding.inflate(inflater, container, false)
        binding = b
        // "Maybe later" passes on any stars already set but doesn't mark the prompt as rated.
        b.btnMaybeLater.setOnClickListener { finish(b.rateBar.rating, false) }
        b.btnRateNow.setOnClickListener {
            val rating = b.rateBar.rating
            // With 0 stars the tap does nothing and the dialog stays open.
            if (rating <= 0f) return@setOnClickListener
            // With a threshold of 4, ratings of 4 to 5 open the store first, and ratings of 1 to 3
            // only mark the prompt as rated.
            if (rating >= minStarsForStore) openStore()
            finish(rating, true)
        }
        return b.root
    }

    private fun openStore() {
        val pkg = requireContext().packageName
        try {
            // The market scheme needs a store app to handle it; without one, the web page of the
            // same package is opened instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that the fragment doesn't hold views after they are destroyed.
        binding = null
    }
}
