/*
 * Builds the binding for one inflated root. The static tables tell mapBindings where to put each
 * piece: the included title bar goes in slot 1, and the views with ids banner and vip_pager go in
 * slots 2 and 3. The private constructor then casts those slots into the parent's fields. The only
 * state that changes is a dirty flag. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. Both methods, like hasPendingBindings, also reach the title-bar child
 * binding, because the layout has no variables of its own.
 */
package com.tools.countdown.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.monitorfy.online.R;

public class ActivityNewVipBindingImpl extends ActivityNewVipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        // The size of 4 matches the count given to mapBindings: the root is slot 0, the include is
        // slot 1, and the two ids are slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include found under root slot 0 is bound into slot 1 with the
        // include_common_title_white layout, which is why bindings[1] is cast to
        // IncludeCommonTitleWhiteBinding.
        sIncludes.setIncludes(0,
            new String[] {"include_common_title_white"},
            new int[] {1},
            new int[] {R.layout.include_common_title_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.vip_pager, 3);
    }

    public ActivityNewVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityNewVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.tools.countdown.databinding.IncludeCommonTitleWhiteBinding) bindings[1]
                , (com.youth.banner.Banner) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, before setRootTag stores
        // this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(titleBar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
