/*
 * Wraps one CircleImageView that fills the whole frame; callers load pictures into it through
 * getIvAvatar.
 */
package com.synonex.andriod.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/** A round avatar picture in a frame. */
public class UserAvatarView extends FrameLayout {
    private final CircleImageView ivAvatar;

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image view is made in code, so it takes no attributes from the layout XML.
        ivAvatar = new CircleImageView(context);
        addView(ivAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CircleImageView getIvAvatar() {
        return ivAvatar;
    }
}
