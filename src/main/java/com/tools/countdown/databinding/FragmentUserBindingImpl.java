/*
 * Resolves the 24 views of a ConstraintLayout-rooted layout by id and passes them to
 * FragmentUserBinding. The static table maps each id to a slot from 1 to 24, mapBindings fills a
 * 25-slot array by walking the root, and the private constructor casts each slot to the parent's
 * expected type in the parent's parameter order. With no variables or observed fields, the dirty
 * flag is set on construction and cleared by the first executeBindings, which writes nothing to
 * the views.
 */
package com.tools.countdown.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.monitorfy.online.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so mapped ids begin at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 1);
        // The title id is taken from com.jallenia.ad.R rather than the app's R, so the view must carry
        // that id for the lookup to find it.
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_vip_expire_time, 5);
        sViewsWithIds.put(R.id.tv_remaining_time, 6);
        sViewsWithIds.put(R.id.tv_account_manager, 7);
        sViewsWithIds.put(R.id.ll_vip, 8);
        sViewsWithIds.put(R.id.layout_vip, 9);
        // The view with id viewAd fills slot 10, which becomes adContainer.
        sViewsWithIds.put(R.id.viewAd, 10);
        sViewsWithIds.put(R.id.ll_common_setting, 11);
        sViewsWithIds.put(R.id.ll_service, 12);
        sViewsWithIds.put(R.id.ll_add_time, 13);
        sViewsWithIds.put(R.id.ll_tutorial, 14);
        sViewsWithIds.put(R.id.ll_system_setting, 15);
        sViewsWithIds.put(R.id.tv_service, 16);
        sViewsWithIds.put(R.id.tv_agreement_privacy, 17);
        sViewsWithIds.put(R.id.tv_agreement_user, 18);
        sViewsWithIds.put(R.id.tv_about_us, 19);
        sViewsWithIds.put(R.id.tv_feedback, 20);
        sViewsWithIds.put(R.id.tv_sharing_sdk, 21);
        sViewsWithIds.put(R.id.tv_personal_info, 22);
        sViewsWithIds.put(R.id.group_login, 23);
        sViewsWithIds.put(R.id.tv_filling_number, 24);
    }

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There are 25 slots: the root at 0 plus the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Order here follows the parent's parameters, not slot numbers. For example, groupLogin is
        // passed first but comes from slot 23, and tvTitle comes from slot 2.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Group) bindings[23]
                , (com.allen.library.CircleImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[13]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[11]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[12]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[15]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (com.allen.library.shape.ShapeTextView) bindings[7]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[1]
                , (android.widget.FrameLayout) bindings[10]
        );
        // The root is kept privately as a ConstraintLayout, and a root of another type would fail
        // this cast.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here schedules one rebind pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag used, and hasPendingBindings checks only for nonzero.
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
        // Every variable id is accepted and ignored, since no variable is bound here.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed fields exist, so every change reports false and triggers no rebind.
     */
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
            // Clearing under the same lock used by invalidateAll and hasPendingBindings keeps the
            // three consistent across threads.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
