/*
 * Shows the contact page with its own layout under the page name "contact", and hands every tap on
 * the action view to the host controller's action handler.
 */
package com.evronex.contact;

import android.support.annotation.NonNull;
import android.view.View;

import com.evronex.R;
import com.evronex.exam.BaseFragment;

public final class ContactFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.contect_layout;
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "contact";
    }

    @Override
    public void initView() {
        super.initView();
        getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHostController().onActionClick();
            }
        });
    }
}
