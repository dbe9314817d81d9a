// Stand-in for com.xw.repo:bubbleseekbar (not served by any registry here): a plain SeekBar
// without the bubble; the app only inflates it and calls setProgress and setEnabled.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    public BubbleSeekBar(Context context) {
        super(context);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
