// Stand-in for the pull-to-refresh list, which no registry serves: a ListView that calls its
// listener when it is pulled down while already at the top, until onRefreshComplete.
package eu.erikw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private static final float PULL_DISTANCE = 100;

	private OnRefreshListener onRefreshListener;
	private boolean refreshing;
	private float downY = -1;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	/**
	 * Only clears the flag. The library's onRefreshComplete also resets and hides its refreshing
	 * header, which this list never draws.
	 */
	public void onRefreshComplete() {
		refreshing = false;
	}

	private boolean atTop() {
		return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = atTop() ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && event.getY() - downY > PULL_DISTANCE && !refreshing
					&& onRefreshListener != null) {
				refreshing = true;
				onRefreshListener.onRefresh();
			}
			downY = -1;
			break;
		}
		return super.onTouchEvent(event);
	}
}
