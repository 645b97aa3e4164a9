/*
 * Fills the camera fragment's thirteen view fields from the inflated tree and keeps a dirty flag
 * for rebind requests. The static table assigns ids to slots 1 to 13, the public constructor has
 * mapBindings gather them with the root into a fourteen-slot array, and the private constructor
 * casts each slot into the superclass field in the same order. Under the instance lock,
 * invalidateAll sets the flag, hasPendingBindings reads it and executeBindings clears it without
 * touching any view.
 */
package com.tools.countdown.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.monitorfy.online.R;

public class FragmentCameraBindingImpl extends FragmentCameraBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    static {
        sIncludes = null;
        // Slots run in field declaration order with slot 0 kept for the root, so this table must
        // stay in step with the casts below: adding a view means a new id here, a new cast, and a
        // larger size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_preview, 3);
        sViewsWithIds.put(R.id.iv_focus, 4);
        sViewsWithIds.put(R.id.iv_orientation, 5);
        sViewsWithIds.put(R.id.iv_front, 6);
        sViewsWithIds.put(R.id.iv_off_screen, 7);
        sViewsWithIds.put(R.id.tv_camera_flash_light_open, 8);
        sViewsWithIds.put(R.id.tv_barcode, 9);
        sViewsWithIds.put(R.id.ll_camera_open, 10);
        sViewsWithIds.put(R.id.tv_camera_open_status, 11);
        // The key here is R.id.viewAd; slot 12 is filled only by the view carrying that id.
        sViewsWithIds.put(R.id.viewAd, 12);
        sViewsWithIds.put(R.id.fl_mask, 13);
    }

    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 14 is the root slot plus the thirteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view found for that slot has another type,
        // for example a plain View under R.id.video_view.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[13]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
