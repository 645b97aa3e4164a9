/*
 * Resolves five views of a LinearLayout-rooted layout by id and passes them to
 * IncludeCommonTitleBinding: a FrameLayout, two ImageViews, a TextView and a plain View.
 * mapBindings fills a six-slot array from the root, and the private constructor casts the slots in
 * the parent's parameter order, while the root itself stays private. Binding state is just
 * mDirtyFlags, set on construction and cleared by executeBindings.
 */
package com.tools.countdown.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.monitorfy.online.R;

public class IncludeCommonTitleBindingImpl extends IncludeCommonTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        // The title id comes from com.jallenia.ad.R, so the TextView must carry that id to fill
        // slot 3.
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_action, 4);
        sViewsWithIds.put(R.id.fl_action, 5);
    }

    public IncludeCommonTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There are six slots: the root at 0 plus ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeCommonTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments take slots 5, 4, 2, 3 and 1 in turn, matching the parent's parameter order
        // rather than the id table.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report pending work.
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
        // No variables are bound here, so every id is accepted without being stored.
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
