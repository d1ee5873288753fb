/*
 * Builds the home screen's view binding by hand. It inflates activity_home, whose root must be a
 * FullDrawerLayout, then finds the mainView and navView children. Each child is wrapped, together
 * with its own required descendants, in a ContentMainBinding or NavViewBinding, and the two are
 * combined into one ActivityHomeBinding. Every lookup goes through ViewBindings.findChildViewById,
 * and a null result throws the NullPointerException from missingView, which names the absent ID's
 * resource. As a function object, it can be passed wherever a (LayoutInflater) ->
 * ActivityHomeBinding is expected.
 */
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

import com.bratevex.master.databinding.ActivityHomeBinding
import com.bratevex.master.databinding.ContentMainBinding
import com.bratevex.master.databinding.NavViewBinding

import androidx.viewbinding.ViewBindings

object ActivityHomeBindingInflater : (LayoutInflater) -> ActivityHomeBinding {

	/**
	 * Lookups run top to bottom and stop at the first absent view, so one call reports at most one
	 * missing ID even if several are gone.
	 */
	override fun invoke(flater: LayoutInflater): ActivityHomeBinding {
		// A null parent with attachToRoot false leaves the tree detached. The root's own layout_*
		// attributes therefore have no parent to resolve against. The cast throws
		// ClassCastException if the layout's root is not a FullDrawerLayout.
		val root = flater.inflate(
            R.layout.activity_home, null, false
        ) as FullDrawerLayout

		// mainView must be a ScrollView. Arguments are positional and must follow
		// ContentMainBinding's parameter order. The nullable casts such as `as FrameLayout?` let a
		// missing view reach the elvis throw, while a present view of the wrong type still throws
		// ClassCastException. mask is kept as a plain View.
		val mainView = (ViewBindings.findChildViewById<View>(root, R.id.mainView) ?: throw missingView(root, R.id.mainView)).run {
			ContentMainBinding(
				this as ScrollView,
				ViewBindings.findChildViewById<View>(this, R.id.adLayout) as FrameLayout? ?: throw missingView(this, R.id.adLayout),
				ViewBindings.findChildViewById<View>(this, R.id.coinIntro) as LinearLayout? ?: throw missingView(this, R.id.coinIntro),
				ViewBindings.findChildViewById<View>(this, R.id.addIcon) as ImageView? ?: throw missingView(this, R.id.addIcon),
                ViewBindings.findChildViewById<View>(this, R.id.addText) as TextView? ?: throw missingView(this, R.id.addText),
                ViewBindings.findChildViewById<View>(this, R.id.addTimeLayout) as ConstraintLayout? ?: throw missingView(this, R.id.addTimeLayout),
                ViewBindings.findChildViewById<View>(this, R.id.vpnStatus) as TextView? ?: throw missingView(this, R.id.vpnStatus),
                ViewBindings.findChildViewById<View>(this, R.id.isProAction) as ImageView? ?: throw missingView(this, R.id.isProAction),
                ViewBindings.findChildViewById<View>(this, R.id.mask) ?: throw missingView(this, R.id.mask),
                ViewBindings.findChildViewById<View>(this, R.id.menuButton) as ImageView? ?: throw missingView(this, R.id.menuButton),
                ViewBindings.findChildViewById<View>(this, R.id.proAction) as ImageView? ?: throw missingView(this, R.id.proAction),
                ViewBindings.findChildViewById<View>(this, R.id.serverIcon) as ShapeableImageView? ?: throw missingView(this, R.id.serverIcon),
                ViewBindings.findChildViewById<View>(this, R.id.navigationButton) as ConstraintLayout? ?: throw missingView(this, R.id.navigationButton),
                ViewBindings.findChildViewById<View>(this, R.id.serverName) as TextView? ?: throw missingView(this, R.id.serverName),
                ViewBindings.findChildViewById<View>(this, R.id.serverNext) as ImageView? ?: throw missingView(this, R.id.serverNext),
                ViewBindings.findChildViewById<View>(this, R.id.timerText) as TextView? ?: throw missingView(this, R.id.timerText),
                ViewBindings.findChildViewById<View>(this, R.id.timeInfo) as TextView? ?: throw missingView(this, R.id.timeInfo),
                ViewBindings.findChildViewById<View>(this, R.id.title) as TextView? ?: throw missingView(this, R.id.title),
                ViewBindings.findChildViewById<View>(this, R.id.toolbar) as ConstraintLayout? ?: throw missingView(this, R.id.toolbar),
                ViewBindings.findChildViewById<View>(this, R.id.vpnButton) as FrameLayout? ?: throw missingView(this, R.id.vpnButton),
                ViewBindings.findChildViewById<View>(this, R.id.vpnButtonConnecting) as LottieAnimationView? ?: throw missingView(this, R.id.vpnButtonConnecting),
                ViewBindings.findChildViewById<View>(this, R.id.vpnButtonStatic) as ImageView? ?: throw missingView(this, R.id.vpnButtonStatic),
            )
		}

		// navView must be a ConstraintLayout, and arguments follow NavViewBinding's parameter
		// order. Each search is scoped to the subtree it is called on, so R.id.title here resolves
		// within navView rather than to mainView's title.
		val navView = (ViewBindings.findChildViewById<View>(root, R.id.navView) ?: throw missingView(root, R.id.navView)).run {
			NavViewBinding(
                this as ConstraintLayout,
				ViewBindings.findChildViewById<View>(this, R.id.about) as MaterialButton? ?: throw missingView(this, R.id.about),
				ViewBindings.findChildViewById<View>(this, R.id.avatar) as ImageView? ?: throw missingView(this, R.id.avatar),
                ViewBindings.findChildViewById<View>(this, R.id.drawerButton) as ImageView? ?: throw missingView(this, R.id.drawerButton),
                ViewBindings.findChildViewById<View>(this, R.id.feedback) as MaterialButton? ?: throw missingView(this, R.id.feedback),
                ViewBindings.findChildViewById<View>(this, R.id.goPremium) as ImageView? ?: throw missingView(this, R.id.goPremium),
                ViewBindings.findChildViewById<View>(this, R.id.privacy) as MaterialButton? ?: throw missingView(this, R.id.privacy),
                ViewBindings.findChildViewById<View>(this, R.id.terms) as MaterialButton? ?: throw missingView(this, R.id.terms),
                ViewBindings.findChildViewById<View>(this, R.id.title) as TextView? ?: throw missingView(this, R.id.title),
            )
		}

		// The same FullDrawerLayout instance fills both leading constructor arguments.
		return ActivityHomeBinding(root, root, mainView, navView)
	}

	// Reports the resource name of a required child view that is absent under the given parent.
	private fun missingView(parent: View, id: Int) =
		NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
}
