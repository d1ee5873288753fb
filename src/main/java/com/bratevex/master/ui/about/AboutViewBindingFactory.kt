/*
 * Builds ActivityAboutBinding by inflating activity_about and looking up the icon, name, toolbar
 * and version views in that order. The first lookup that returns null ends the chain, and a
 * NullPointerException then names that view's ID.
 */
package com.bratevex.master.ui.about

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bratevex.master.databinding.ActivityAboutBinding
import com.flashmax.proxy.R
import com.google.android.material.appbar.MaterialToolbar

internal object AboutViewBindingFactory : Function1<LayoutInflater, ActivityAboutBinding> {

    override fun invoke(inflater: LayoutInflater): ActivityAboutBinding {
        // No parent is passed, so the root comes back unattached and its layout params are not
        // built against a parent.
        val root = inflater.inflate(R.layout.activity_about, null, false)
        // id always holds the ID of the lookup in progress. If icon is found but name is missing,
        // the exception reports the resource name of R.id.name.
        var id = R.id.icon
        root.let {
            id = R.id.icon
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(it, id)
            if (icon != null) {
                id = R.id.name
                val name = ViewBindings.findChildViewById<TextView>(it, id)
                if (name != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(it, id)
                    if (toolbar != null) {
                        id = R.id.version
                        val version = ViewBindings.findChildViewById<TextView>(it, id)
                        if (version != null) {
                            // The cast assumes the layout's root is a ConstraintLayout and throws
                            // ClassCastException if it is not.
                            return ActivityAboutBinding(
                                root as ConstraintLayout,
                                icon,
                                name,
                                toolbar,
                                version,
                            )
                        }
                    }
                }
            }
        }

        // This is reached only after a failed lookup. getResourceName turns the numeric ID into
        // its package:type/entry name for the message.
        throw NullPointerException(root.resources.getResourceName(id).let { s -> "Missing required view with ID: $s" })
    }
}
