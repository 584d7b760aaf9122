/*
 * Binds the splash layout, whose only required child is the logo image, to a holder whose getRoot
 * returns the FrameLayout root. inflate creates the tree, and bind fails fast with a
 * NullPointerException naming the logo id if the logo is absent.
 */
package com.caltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltemex.app.R;

public final class ActivitySplashBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView logo;

    private ActivitySplashBinding(FrameLayout rootView, ImageView logo) {
        this.rootView = rootView;
        this.logo = logo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the branch below so that root is the layout's own root, not the
        // parent the inflater would return when attaching.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // With a single view to find, a plain if check replaces the labeled block used by the
        // larger bindings.
        int id = R.id.logo;
        ImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new ActivitySplashBinding((FrameLayout) rootView, logo);
    }
}
