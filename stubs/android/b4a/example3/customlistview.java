/*
 * Replacement for the custom list view library class (outside code that can't be had): a scroll view
 * of panels placed one under the other. It raises <event>_itemclick(index, value) and
 * <event>_visiblerangechanged(first, last) on its loader.
 */
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview {
	public B4XViewWrapper _sv = null;
	private BA ba;
	private String eventName;
	private B4XViewWrapper base;
	private FrameLayout content;
	private final ArrayList<_clvitem> items = new ArrayList<_clvitem>();
	private int firstVisible = -1, lastVisible = -1;
	private boolean rangeCheckPending;

	public static class _clvitem {
		public B4XViewWrapper Panel;
		public Object Value;
		public int Offset;
	}

	/**
	 * callback is ignored in this stub: events go out through ba.raiseEvent with this list as
	 * sender, while the real CustomListView calls the event subs on the callback object.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper label, Map props) {
		this.base = new B4XViewWrapper();
		this.base.setObject(base);
		ScrollView sv = new ScrollView(ba.context);
		content = new FrameLayout(ba.context);
		sv.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		((ViewGroup) base).addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
				checkVisibleRange();
			}
		});
		_sv = new B4XViewWrapper();
		_sv.setObject(sv);
		return "";
	}

	public B4XViewWrapper _asview() {
		return base;
	}

	/**
	 * Fixed at 2dip in this stub, whereas the real list takes its divider size from a designer
	 * property and lets it be changed.
	 */
	public float _getdividersize() {
		return Common.DipToCurrent(2);
	}

	/** Appends the panel (its own height, the list's width) with its value under the last item. */
	public String _add(B4XViewWrapper panel, Object value) {
		View v = (View) panel.getObject();
		int width = base.getWidth(), height = ViewWrapper.height(v);
		final FrameLayout holder = new FrameLayout(ba.context);
		if (v.getParent() != null)
			((ViewGroup) v.getParent()).removeView(v);
		holder.addView(v, ViewWrapper.bounds(0, 0, width, height));
		_clvitem item = new _clvitem();
		item.Panel = new B4XViewWrapper();
		item.Panel.setObject(holder);
		item.Value = value;
		item.Offset = contentHeight();
		content.addView(holder, ViewWrapper.bounds(0, item.Offset, width, height));
		items.add(item);
		_sv.setScrollViewContentHeight(item.Offset + height + (int) _getdividersize());
		holder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				for (int i = 0; i < items.size(); i++)
					if (items.get(i).Panel.getObject() == holder)
						ba.raiseEvent(customlistview.this, eventName + "_itemclick", i, items.get(i).Value);
			}
		});
		scheduleRangeCheck();
		return "";
	}

	private int contentHeight() {
		return items.isEmpty() ? 0 : _sv.getScrollViewContentHeight();
	}

	public String _clear() {
		content.removeAllViews();
		items.clear();
		_sv.setScrollViewContentHeight(0);
		((ScrollView) _sv.getObject()).scrollTo(0, 0);
		firstVisible = lastVisible = -1;
		return "";
	}

	public int _getsize() {
		return items.size();
	}

	public _clvitem _getrawlistitem(int index) {
		return items.get(index);
	}

	public Object _getvalue(int index) {
		return items.get(index).Value;
	}

	private void scheduleRangeCheck() {
		if (rangeCheckPending)
			return;
		rangeCheckPending = true;
		BA.post(new Runnable() {
			public void run() {
				rangeCheckPending = false;
				checkVisibleRange();
			}
		}, 0);
	}

	/** Raises visiblerangechanged when the items that the scroll view shows are not the ones it last told. */
	void checkVisibleRange() {
		if (items.isEmpty())
			return;
		int top = ((ScrollView) _sv.getObject()).getScrollY(), bottom = top + base.getHeight();
		int first = 0, last = items.size() - 1;
		while (first < last && items.get(first).Offset + items.get(first).Panel.getHeight() <= top)
			first++;
		while (last > first && items.get(last).Offset >= bottom)
			last--;
		if (first != firstVisible || last != lastVisible) {
			firstVisible = first;
			lastVisible = last;
			ba.raiseEvent(this, eventName + "_visiblerangechanged", first, last);
		}
	}
}
