/*
 * Concrete binding. mapBindings walks the root into a 25-slot array: the root at 0, the included
 * title's binding at 1 and twenty-three views at 2 to 24, each cast to its type and passed to the
 * base class in slot order. The include is registered as a child binding, and invalidateAll,
 * hasPendingBindings and executeBindings each also act on it. No variables or observed fields are
 * declared, so this binding's own work is limited to its dirty flag.
 */
package com.tools.countdown.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.monitorfy.online.R;

public class ActivityMonitorBindingImpl extends ActivityMonitorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        // The IncludedLayouts size equals the slot count, 25: the root, the include and
        // twenty-three ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The include sits directly under the root (index 0) and is bound into slot 1, so
        // mapBindings leaves an IncludeCommonTitleBinding there.
        sIncludes.setIncludes(0,
            new String[] {"include_common_title"},
            new int[] {1},
            new int[] {R.layout.include_common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run without gaps from 2 to 24, each matching a constructor position; for example,
        // video_view is read from bindings[3] and becomes videoView. Adding a view means a new
        // slot here, a cast below, a new base parameter and a larger count in both places.
        sViewsWithIds.put(R.id.main_scroll_view, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.camera_closed_layout, 4);
        sViewsWithIds.put(R.id.reason_label, 5);
        sViewsWithIds.put(R.id.full_screen_icon, 6);
        sViewsWithIds.put(R.id.camera_status_layout, 7);
        sViewsWithIds.put(R.id.camera_status_icon, 8);
        sViewsWithIds.put(R.id.camera_status_label, 9);
        sViewsWithIds.put(R.id.camera_quantity_label, 10);
        sViewsWithIds.put(R.id.front_label, 11);
        sViewsWithIds.put(R.id.orientation_label, 12);
        sViewsWithIds.put(R.id.focus_label, 13);
        sViewsWithIds.put(R.id.voice_label, 14);
        sViewsWithIds.put(R.id.edit_icon, 15);
        sViewsWithIds.put(R.id.delete_icon, 16);
        sViewsWithIds.put(R.id.ad_container, 17);
        sViewsWithIds.put(R.id.full_screen_layout, 18);
        sViewsWithIds.put(R.id.full_screen_video, 19);
        sViewsWithIds.put(R.id.full_screen_one_icon, 20);
        sViewsWithIds.put(R.id.full_screen_voice_icon, 21);
        sViewsWithIds.put(R.id.full_screen_edit_icon, 22);
        sViewsWithIds.put(R.id.full_screen_delete_icon, 23);
        sViewsWithIds.put(R.id.full_screen_full_icon, 24);
    }

    public ActivityMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 25 must stay equal to the IncludedLayouts size and above the highest slot, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.tools.countdown.databinding.IncludeCommonTitleBinding) bindings[1]
                , (android.widget.ScrollView) bindings[2]
                , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[18]
                , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
        );
        // The title binding joins this binding's lifecycle as a contained child.
        setContainedBinding(this.commonTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll also dirties commonTitle, so both bindings get a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        commonTitle.invalidateAll();
        // requestRebind comes after both flags are set, so the scheduled pass sees them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title counts as pending for the whole screen.
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist here, so the value is dropped and true is returned.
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
            // This binding's own flag is cleared first; executeBindingsOn then runs the title's
            // pending bindings in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonTitle);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
