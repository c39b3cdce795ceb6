/*
 * Stand-in for com.twotoasters.jazzylistview.JazzyListView, which no package registry serves.
 * Only what the app calls is here: a ListView that layouts can hold and whose setTransitionEffect
 * picks whether rows animate in as they scroll into view (0 leaves them still).
 */
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;

public class JazzyListView extends ListView implements AbsListView.OnScrollListener {

    private int effect;
    private int firstVisible = -1;
    private int lastVisible = -1;

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    /**
     * Here any nonzero effect gives the same slide and fade. In JazzyListView, each effect number
     * picks a different animation.
     */
    public void setTransitionEffect(int transitionEffect) {
        effect = transitionEffect;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int last = firstVisibleItem + visibleItemCount - 1;
        if (effect != 0 && firstVisible >= 0) {
            for (int position = firstVisibleItem; position <= last; position++) {
                if (position < firstVisible || position > lastVisible) {
                    animateIn(getChildAt(position - firstVisibleItem), position > lastVisible);
                }
            }
        }
        firstVisible = firstVisibleItem;
        lastVisible = last;
    }

    /** Slides a row in from the edge it enters by, fading it in. */
    private void animateIn(View row, boolean fromBelow) {
        if (row == null) {
            return;
        }
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new TranslateAnimation(0, 0, fromBelow ? row.getHeight() : -row.getHeight(), 0));
        set.setDuration(400);
        row.startAnimation(set);
    }
}
