// Stand-in for cocos2d-x's ResizeLayout: the FrameLayout that holds the game's views.
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain FrameLayout, without cocos2d-x's forced relayout on size change.
 */
public class ResizeLayout extends FrameLayout {
    public ResizeLayout(Context context) {
        super(context);
    }
}
