/*
 * Plain stand-in for the mobile ads service (a service that is not rebuilt): a banner is a grey
 * placeholder view; every ad loads at once and raises <event>_receivead; an interstitial is ready
 * once loaded and Show raises <event>_adopened.
 */
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	public static final Object SIZE_IAB_MRECT = new int[] {300, 250};
	private BA ba;
	private String eventName;

	static void raiseLater(final BA ba, final Object sender, final String event) {
		BA.post(new Runnable() {
			public void run() {
				ba.raiseEvent(sender, event);
			}
		}, 0);
	}

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		TextView v = new TextView(ba.context);
		v.setText("Anuncio");
		v.setGravity(Gravity.CENTER);
		v.setBackgroundColor(Color.LTGRAY);
		v.setTextColor(Color.BLACK);
		setObject(v);
	}

	public void LoadAd() {
		raiseLater(ba, this, eventName + "_receivead");
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase();
			ready = false;
		}

		public void LoadAd(BA ba) {
			ready = true;
			raiseLater(this.ba, this, eventName + "_receivead");
		}

		public boolean getReady() {
			return ready;
		}

		public void Show(BA ba) {
			ready = false;
			raiseLater(this.ba, this, eventName + "_adopened");
		}
	}

	public static class MobileAdsWrapper {
		/** Raises mobileads_ready on ba, sent by the returned object. */
		public Object Initialize(BA ba) {
			raiseLater(ba, this, "mobileads_ready");
			return this;
		}
	}
}
