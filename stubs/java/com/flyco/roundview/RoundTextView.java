// Stand-in for FlycoRoundView's RoundTextView (com.flyco.roundview): a TextView whose background is a
// rounded rectangle painted by its RoundViewDelegate (see there for the layout attributes).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
