/*
 * Footer view that shows either a text line or a progress area, never both at once. Every
 * constructor calls initViews, which inflates view_recycler_bottom_progress into this layout and
 * looks up its children. Because of that, the show methods work whichever constructor the inflater
 * used.
 */
package cn.vellatia.android.ui.recyclerview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.vellatia.android.ui.R;

/**
 * RecyclerView 底部的 ProgressView
 * <p>分为显示Text 和 显示 ProcessBar</p>
 *
 */
public class SimpleProgressView extends LinearLayout {
    private ViewGroup progressContainer;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView text;

    public SimpleProgressView(Context context) {
        super(context);
        initViews();
    }

    public SimpleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The three-argument LinearLayout constructor needs API level 11, hence the annotation.
     */
    @TargetApi(11)
    public SimpleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_recycler_bottom_progress, this);
        text = (TextView) findViewById(R.id.spv_text);
        progressContainer = (ViewGroup) findViewById(R.id.spv_progress);
        progressBar = (ProgressBar) findViewById(R.id.spv_progress_bar);
        progressText = (TextView) findViewById(R.id.spv_progress_text);
    }

    public final void showText(CharSequence message) {
        text.setText(message);
        // Makes the whole view visible as well, since the adapter may have set it to GONE.
        setVisibility(VISIBLE);
        progressContainer.setVisibility(GONE);
        text.setVisibility(VISIBLE);
    }

    public final void showProgress(boolean large) {
        setVisibility(VISIBLE);
        text.setVisibility(GONE);
        progressContainer.setVisibility(VISIBLE);
        // Hides the progress label, leaving only the bar in the progress container.
        progressText.setVisibility(GONE);
    }
}
