/*
 * Holds direct references to the views of the seal camera screen, so callers can reach the lamp,
 * close, shutter and preview views without looking them up again. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind finds each required child by
 * id and stops with a NullPointerException that names the first id it cannot find. Once built, the
 * holder does not change, because every field is final and is set only by the private constructor.
 */
package com.calledex.tenderee.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.CustomCameraPreview;
import com.calledex.tenderee.seal.R;

public final class SealCameraActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cameraLamp;

    @NonNull
    public final ImageView cameraClose;

    @NonNull
    public final LinearLayout cameraContainer;

    @NonNull
    public final RelativeLayout cameraOption;

    @NonNull
    public final CustomCameraPreview cameraSurface;

    @NonNull
    public final ImageView cameraTake;

    @NonNull
    public final RelativeLayout rlCameraPreview;

    private SealCameraActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cameraLamp, @NonNull ImageView cameraClose,
            @NonNull LinearLayout cameraContainer, @NonNull RelativeLayout cameraOption,
            @NonNull CustomCameraPreview cameraSurface, @NonNull ImageView cameraTake,
            @NonNull RelativeLayout rlCameraPreview) {
        this.rootView = rootView;
        this.cameraLamp = cameraLamp;
        this.cameraClose = cameraClose;
        this.cameraContainer = cameraContainer;
        this.cameraOption = cameraOption;
        this.cameraSurface = cameraSurface;
        this.cameraTake = cameraTake;
        this.rlCameraPreview = rlCameraPreview;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is inflated without being attached to anything and the caller
     * must put getRoot() into a window or container itself.
     */
    @NonNull
    public static SealCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SealCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept as a separate addView step because inflating with attach set to true
        // would return the parent instead of the layout root, and bind needs the layout root. The
        // parent is still passed so LayoutInflater can build layout parameters for the root.
        View root = inflater.inflate(R.layout.seal_activity_seal_camera, parent, false);
        // parent may be null only when attachToParent is false, since this branch calls a method
        // on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SealCameraActivityBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block and skips the return. At that point id
        // still holds the id just tried, so the code after the block reports the first view that
        // is missing. For example, if btn_camera_lamp is found but camera_close is not, the break
        // happens with id set to R.id.camera_close, and the message names that resource.
        missingId: {
            id = R.id.btn_camera_lamp;
            ImageView cameraLamp = rootView.findViewById(id);
            if (cameraLamp == null) {
                break missingId;
            }

            id = R.id.camera_close;
            ImageView cameraClose = rootView.findViewById(id);
            if (cameraClose == null) {
                break missingId;
            }

            id = R.id.camera_container;
            LinearLayout cameraContainer = rootView.findViewById(id);
            if (cameraContainer == null) {
                break missingId;
            }

            id = R.id.camera_option;
            RelativeLayout cameraOption = rootView.findViewById(id);
            if (cameraOption == null) {
                break missingId;
            }

            id = R.id.camera_surface;
            CustomCameraPreview cameraSurface = rootView.findViewById(id);
            if (cameraSurface == null) {
                break missingId;
            }

            id = R.id.camera_take;
            ImageView cameraTake = rootView.findViewById(id);
            if (cameraTake == null) {
                break missingId;
            }

            id = R.id.rl_camera_preview;
            RelativeLayout rlCameraPreview = rootView.findViewById(id);
            if (rlCameraPreview == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. The root is cast here after the child
            // checks, so a layout whose root is not a LinearLayout fails with ClassCastException
            // and not with the missing-id message.
            return new SealCameraActivityBinding((LinearLayout) rootView, cameraLamp, cameraClose,
                    cameraContainer, cameraOption, cameraSurface, cameraTake, rlCameraPreview);
        }
        // getResourceName turns the integer id into its package:type/entry name, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
