/*
 * Turns the landing layout into a typed holder of its views. inflate creates the view tree and
 * hands it to bind, which looks up each required child by id and builds the holder only when all
 * seven are present. A missing child makes bind throw instead of returning a partial holder, so
 * callers can use every public field without null checks. The layout root must be a FrameLayout,
 * because bind casts it to one.
 */
package com.caltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.caltemex.app.R;

public final class ActivityLandingBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; the seven public fields below are views that
     * bind found under it.
     */
    private final FrameLayout rootView;

    public final PlayerView bgVideo;

    public final Button btnCabinet;

    public final Button btnPoliticas;

    public final Button btnPrivacidad;

    public final Button btnWhatsapp;

    public final LinearLayout buttonsContainer;

    public final ImageView hero;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null
     * here.
     */
    private ActivityLandingBinding(FrameLayout rootView, PlayerView bgVideo, Button btnCabinet,
            Button btnPoliticas, Button btnPrivacidad, Button btnWhatsapp,
            LinearLayout buttonsContainer, ImageView hero) {
        this.rootView = rootView;
        this.bgVideo = bgVideo;
        this.btnCabinet = btnCabinet;
        this.btnPoliticas = btnPoliticas;
        this.btnPrivacidad = btnPrivacidad;
        this.btnWhatsapp = btnWhatsapp;
        this.buttonsContainer = buttonsContainer;
        this.hero = hero;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is attached nowhere and no parent-derived layout
        // parameters are applied to its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the inflater can build matching layout parameters, and always
        // passes false for attaching. With true, the inflater would return parent rather than the
        // layout's own root, and bind would be given the wrong view.
        View root = inflater.inflate(R.layout.activity_landing, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLandingBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id still in "id".
        int id;
        missingId: {
            // Lookups run in field order. For example, if bgVideo exists but btnCabinet does not,
            // id still holds R.id.btnCabinet when the block is left.
            id = R.id.bgVideo;
            PlayerView bgVideo = ViewBindings.findChildViewById(rootView, id);
            if (bgVideo == null) {
                break missingId;
            }

            id = R.id.btnCabinet;
            Button btnCabinet = ViewBindings.findChildViewById(rootView, id);
            if (btnCabinet == null) {
                break missingId;
            }

            id = R.id.btnPoliticas;
            Button btnPoliticas = ViewBindings.findChildViewById(rootView, id);
            if (btnPoliticas == null) {
                break missingId;
            }

            id = R.id.btnPrivacidad;
            Button btnPrivacidad = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacidad == null) {
                break missingId;
            }

            id = R.id.btnWhatsapp;
            Button btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsapp == null) {
                break missingId;
            }

            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.hero;
            ImageView hero = ViewBindings.findChildViewById(rootView, id);
            if (hero == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new ActivityLandingBinding((FrameLayout) rootView, bgVideo, btnCabinet,
                    btnPoliticas, btnPrivacidad, btnWhatsapp, buttonsContainer, hero);
        }
        // getResourceName turns the id into a full name such as com.caltemex.app:id/btnCabinet,
        // which ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
