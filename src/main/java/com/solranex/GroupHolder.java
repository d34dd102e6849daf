/*
 * Holds a group row's title TextView, stored as that row's view tag.
 */
package com.solranex;

import android.widget.TextView;

final class GroupHolder {
    GroupHolder( ) {
        super();
    }
    TextView title;
}
