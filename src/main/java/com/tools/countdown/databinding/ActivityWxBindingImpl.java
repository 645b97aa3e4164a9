/*
 * Binds a root that exposes no views and has no variables, so nothing is ever pending.
 * hasPendingBindings always returns false, setVariable accepts any id, and the rebind methods do
 * nothing.
 */
package com.tools.countdown.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout binds no view: only its root, which carries the layout tag.
 */
public class ActivityWxBindingImpl extends ActivityWxBinding {

    public ActivityWxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Replaces the layout tag on the root with this binding, by way of setRootTag.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
