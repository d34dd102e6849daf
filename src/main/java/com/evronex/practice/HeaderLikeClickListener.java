/*
 * Likes the ranked user behind a header when it is clicked. The view tag must be a header string,
 * and only exactly four '|' parts go on, so an alias or declaration containing '|' makes the click
 * do nothing.
 */
package com.evronex.practice;

import android.view.View;

import com.evronex.challenge.LikeManager;

final class HeaderLikeClickListener implements View.OnClickListener {

    final ModelFourFragment fragment;

    HeaderLikeClickListener(ModelFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String tags = (String) v.getTag();
        String[] params = tags.split("\\|");
        if (params.length == 4) {
            String objectId = params[0];
            if (objectId != null) {
                LikeManager.like(objectId,new HeaderLikeCallback(this));
            }
        }
    }
}
