/*
 * Lets a caller take over the order in which the children of a layout animation start. When
 * getOrder() returns 7 and a Callback was set with setOnIndexListener, the callback maps each
 * child's index and the child count to the index used for its delay. Otherwise the standard
 * ordering applies.
 */
package com.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LayoutAnimationController;

public class CustomLayoutAnimationController extends LayoutAnimationController {

    private Callback onIndexListener;

    public CustomLayoutAnimationController(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected int getTransformedIndex(AnimationParameters params)
    {
        // 自定义顺序（7）时交给回调计算下标
        if (getOrder() == 7 && onIndexListener != null)
        {
            return onIndexListener.onIndex(this, params.count, params.index);
        }

        return super.getTransformedIndex(params);
    }

    public void setOnIndexListener(Callback onIndexListener)
    {
        this.onIndexListener = onIndexListener;
    }

    public interface Callback
    {
        int onIndex(CustomLayoutAnimationController controller, int count, int index);
    }
}
