/*
 * Inflates the view_title_bar layout into itself and looks up the left control, the title, the
 * right text and the right image. One shared click listener serves all three tappable views. It
 * tells the left control apart by identity, so both right views count as the right button, and it
 * reports first to the StringListener and then to the OnTitleBarClickListener, either or both of
 * which may be set. The setters only change the text, image and visibility of the inflated views.
 */
package com.ralvevel.secondphase.views.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.listener.StringListener;

/**
 * The screens' title bar: a back control on the left, the title in the middle and a text or icon
 * button on the right. A tap on the left control reports "left", one on the right button "right".
 */
public class TitleBarView extends RelativeLayout {

    /** The form of the listener that takes the tapped view. */
    public interface OnTitleBarClickListener {
        void onLeftButtonClick(View v);

        void onRightButtonClick(View v);
    }

    /**
     * Found once in the constructor; the layout must hold these ids with these view types.
     */
    private final TextView leftView, titleView, rightTextView;
    private final ImageView rightImageView;
    private StringListener stringListener;
    private OnTitleBarClickListener clickListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        // A background set through the XML attributes is kept; only a bar without one gets the
        // default color.
        if (getBackground() == null) {
            setBackgroundColor(0xff28a6ff);
        }
        leftView = (TextView) findViewById(R.id.title_bar_left);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        rightTextView = (TextView) findViewById(R.id.title_bar_right_text);
        rightImageView = (ImageView) findViewById(R.id.title_bar_right_image);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the left control is compared, so a tap on either right view reports
                // "right".
                boolean left = v == leftView;
                if (stringListener != null) {
                    // The StringListener is told before the OnTitleBarClickListener.
                    stringListener.onSelect(left ? "left" : "right");
                }
                if (clickListener != null) {
                    if (left) {
                        clickListener.onLeftButtonClick(v);
                    } else {
                        clickListener.onRightButtonClick(v);
                    }
                }
            }
        };
        leftView.setOnClickListener(click);
        rightTextView.setOnClickListener(click);
        rightImageView.setOnClickListener(click);
    }

    /** 0 hides the back control, 1 shows it. */
    public void setLeftBarType(int type) {
        // Any type other than 0 shows the control; INVISIBLE keeps its space in the layout.
        leftView.setVisibility(type == 0 ? INVISIBLE : VISIBLE);
    }

    /** 0 hides the right button, 1 shows it as an icon, 2 as text. */
    public void setRightBarType(int type) {
        // Any type other than 1 or 2 hides both views with GONE, so they give up their space.
        rightImageView.setVisibility(type == 1 ? VISIBLE : GONE);
        rightTextView.setVisibility(type == 2 ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    /** Shows the drawable resId as the right button. */
    public void setRightText(int resId) {
        // Also switches the right button to its icon form, which hides the text view.
        rightImageView.setImageResource(resId);
        setRightBarType(1);
    }

    /**
     * The two overloads set separate fields, so both listeners can be active at once.
     */
    public void setOnTitleBarClickListener(StringListener listener) {
        stringListener = listener;
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        clickListener = listener;
    }
}
