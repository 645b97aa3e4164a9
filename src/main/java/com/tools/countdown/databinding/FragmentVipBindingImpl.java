/*
 * Resolves the nine views of a ConstraintLayout-rooted layout by id and hands them to
 * FragmentVipBinding. Ids map to slots 1 to 9, mapBindings fills a ten-slot array from the root,
 * and the private constructor casts the slots in the parent's parameter order. No variables or
 * observed fields exist, so rebinding only clears mDirtyFlags.
 */
package com.tools.countdown.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.monitorfy.online.R;

public class FragmentVipBindingImpl extends FragmentVipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_price, 1);
        // tv_desc is taken from com.jallenia.ad.R, so the view must carry that id.
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.ll_wechat, 3);
        sViewsWithIds.put(R.id.iv_wechat, 4);
        sViewsWithIds.put(R.id.ll_alipay, 5);
        sViewsWithIds.put(R.id.iv_alipay, 6);
        // The view with id cl_bottom must be a LinearLayout, since slot 7 is cast to that type.
        sViewsWithIds.put(R.id.cl_bottom, 7);
        sViewsWithIds.put(R.id.tv_pay, 8);
        sViewsWithIds.put(R.id.tv_agreement, 9);
    }

    public FragmentVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There are ten slots: the root at 0 plus ids 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Parameter order is not slot order: clBottom comes from slot 7, ivAlipay from 6 and
        // ivWechat from 4, so renumbering an id means updating its cast here.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[5]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (com.allen.library.shape.ShapeTextView) bindings[8]
        );
        // Slot 0 is the root, kept only in this class as a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero flags make hasPendingBindings return true until executeBindings runs.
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
        // Every variable id is reported as set, though nothing is stored.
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
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
