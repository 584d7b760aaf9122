/*
 * Binds the main layout's two views, an offline image and a WebView, to final fields. inflate
 * builds the tree, and bind checks that both children exist before constructing the holder. bind
 * throws NullPointerException naming the first absent id, so a returned binding never holds a null
 * view.
 */
package com.caltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltemex.app.R;

public final class ActivityMainBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView offlineImage;

    public final WebView webview;

    private ActivityMainBinding(FrameLayout rootView, ImageView offlineImage, WebView webview) {
        this.rootView = rootView;
        this.offlineImage = offlineImage;
        this.webview = webview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so nothing is attached and no parent
        // layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, because with true the inflater returns the parent, not the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id still in "id".
        int id;
        missingId: {
            // offlineImage is checked before webview, so when both are missing the error names
            // offlineImage.
            id = R.id.offlineImage;
            ImageView offlineImage = ViewBindings.findChildViewById(rootView, id);
            if (offlineImage == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityMainBinding((FrameLayout) rootView, offlineImage, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
