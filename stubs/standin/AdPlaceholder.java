// Part of the ad SDK stand-ins (stubs/): the view that a stand-in splash ad shows in place of real material.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdPlaceholder {

    /** A solid colour with the word 广告, a tap on it going to onClick, and a 跳过 button going to onSkip. */
    public static FrameLayout create(Context context, int colour, View.OnClickListener onClick, View.OnClickListener onSkip) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(colour);
        view.setOnClickListener(onClick);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button skip = new Button(context);
        skip.setText("跳过");
        skip.setOnClickListener(onSkip);
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }
}
