package com.bratevex.master.ui.home

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.bratevex.master.view.FullDrawerLayout
import com.flashmax.proxy.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

import databinding.ActivityHomeBinding
import databinding.ContentMainBinding
import databinding.NavViewBinding

import app.sdk.core.k_2

/**
 * Builds the home binding by hand: a missing required view throws NullPointerException naming its
 * resource, and a view of the wrong type throws ClassCastException.
 */
object ActivityHomeBindingInflater : (LayoutInflater) -> ActivityHomeBinding {

	override fun invoke(flater: LayoutInflater): ActivityHomeBinding {
		// The parent is null and attachToRoot is false, so the caller must attach the root itself.
		// The cast fails unless the layout root is a FullDrawerLayout.
		val root = flater.inflate(
            R.layout.activity_home, null, false
        ) as FullDrawerLayout

		// Child lookups below take mainView as the parent, not the drawer root. The argument order
		// must match the ContentMainBinding constructor.
		val mainView = (k_2.d(root, R.id.mainView) ?: throw missingView(root, R.id.mainView)).run {
			ContentMainBinding(
				this as ScrollView,
				k_2.d(this, R.id.adLayout) as FrameLayout? ?: throw missingView(this, R.id.adLayout),
				k_2.d(this, R.id.addButton) as LinearLayout? ?: throw missingView(this, R.id.addButton),
				k_2.d(this, R.id.addIcon) as ImageView? ?: throw missingView(this, R.id.addIcon),
                k_2.d(this, R.id.addText) as TextView? ?: throw missingView(this, R.id.addText),
                k_2.d(this, R.id.addTimeLayout) as ConstraintLayout? ?: throw missingView(this, R.id.addTimeLayout),
                k_2.d(this, R.id.connectInfo) as TextView? ?: throw missingView(this, R.id.connectInfo),
                k_2.d(this, R.id.isProAction) as ImageView? ?: throw missingView(this, R.id.isProAction),
                k_2.d(this, R.id.mask) ?: throw missingView(this, R.id.mask),
                k_2.d(this, R.id.menuAction) as ImageView? ?: throw missingView(this, R.id.menuAction),
                k_2.d(this, R.id.proAction) as ImageView? ?: throw missingView(this, R.id.proAction),
                k_2.d(this, R.id.serverIcon) as ShapeableImageView? ?: throw missingView(this, R.id.serverIcon),
                k_2.d(this, R.id.serverLayout) as ConstraintLayout? ?: throw missingView(this, R.id.serverLayout),
                k_2.d(this, R.id.serverName) as TextView? ?: throw missingView(this, R.id.serverName),
                k_2.d(this, R.id.serverNext) as ImageView? ?: throw missingView(this, R.id.serverNext),
                k_2.d(this, R.id.time) as TextView? ?: throw missingView(this, R.id.time),
                k_2.d(this, R.id.timeInfo) as TextView? ?: throw missingView(this, R.id.timeInfo),
                k_2.d(this, R.id.title) as TextView? ?: throw missingView(this, R.id.title),
                k_2.d(this, R.id.toolbar) as ConstraintLayout? ?: throw missingView(this, R.id.toolbar),
                k_2.d(this, R.id.vpnButton) as FrameLayout? ?: throw missingView(this, R.id.vpnButton),
                k_2.d(this, R.id.vpnButtonConnecting) as LottieAnimationView? ?: throw missingView(this, R.id.vpnButtonConnecting),
                k_2.d(this, R.id.vpnButtonStatic) as ImageView? ?: throw missingView(this, R.id.vpnButtonStatic),
            )
		}

		// The title lookup here has navView as its parent, separate from the title under mainView.
		// Arguments follow the NavViewBinding constructor order.
		val navView = (k_2.d(root, R.id.navView) ?: throw missingView(root, R.id.navView)).run {
			NavViewBinding(
                this as ConstraintLayout,
				k_2.d(this, R.id.aboutUs) as MaterialButton? ?: throw missingView(this, R.id.aboutUs),
				k_2.d(this, R.id.avatar) as ImageView? ?: throw missingView(this, R.id.avatar),
                k_2.d(this, R.id.closeDrawer) as ImageView? ?: throw missingView(this, R.id.closeDrawer),
                k_2.d(this, R.id.feedback) as MaterialButton? ?: throw missingView(this, R.id.feedback),
                k_2.d(this, R.id.goPremium) as ImageView? ?: throw missingView(this, R.id.goPremium),
                k_2.d(this, R.id.privacyPolicy) as MaterialButton? ?: throw missingView(this, R.id.privacyPolicy),
                k_2.d(this, R.id.termsOfService) as MaterialButton? ?: throw missingView(this, R.id.termsOfService),
                k_2.d(this, R.id.title) as TextView? ?: throw missingView(this, R.id.title),
            )
		}

		// The same FullDrawerLayout instance is passed for both of the first two arguments.
		return ActivityHomeBinding(root, root, mainView, navView)
	}

	// Reports the resource name of a required child view that is absent under the given parent.
	private fun missingView(parent: View, id: Int) =
		NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
}
