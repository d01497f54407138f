package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentInformation;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Ads helper: the banner size of the pages, the consent steps, and the app-open ad that is shown when
 * the user comes back after being away long enough.
 */
public class adshelper extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public AdViewWrapper.InterstitialAdWrapper _openad = null;
	public long _pausedat = 0L;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.adshelper");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_openad = new AdViewWrapper.InterstitialAdWrapper();
		_pausedat = 0L;
		return "";
	}

	public String _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return "";
	}

	/**
	 * Banner parameters: "native" is the ad size, "width" the page width and "height" 50dip, in
	 * pixels.
	 */
	public Map _getadssize() throws Exception {
		Map _m = new Map();
		_m.Initialize();
		int _width = Common.PerXToCurrent((float) (100), ba);
		int _height = Common.DipToCurrent((int) (50));
		_m.Put((Object) ("native"), (Object) (new int[] {_width, _height}));
		_m.Put((Object) ("width"), (Object) (_width));
		_m.Put((Object) ("height"), (Object) (_height));
		return _m;
	}

	public String _getumpstatus() throws Exception {
		return ConsentInformation.getStatus();
	}

	public boolean _umpisconsentformavailable() throws Exception {
		return ConsentInformation.isFormAvailable();
	}

	public Common.ResumableSubWrapper _umprequestconsentinformation(boolean _testmode) throws Exception {
		ResumableSub_UMPConsent rsub = new ResumableSub_UMPConsent(this, "consentinfo_updated");
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _umpshowconsentform() throws Exception {
		ResumableSub_UMPConsent rsub = new ResumableSub_UMPConsent(this, "consentform_dismissed");
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/** Asks the consent service (an update, or the form) and completes with its success flag. */
	public static class ResumableSub_UMPConsent extends BA.ResumableSub {
		public ResumableSub_UMPConsent(adshelper parent, String _event) {
			this.parent = parent;
			this._event = _event;
		}

		adshelper parent;
		String _event;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						Common.WaitFor(_event, ba, this, _event.equals("consentinfo_updated") ? ConsentInformation.RequestUpdate(ba) : ConsentInformation.ShowForm(ba));
						return;
					case 1:
						this.state = -1;
						Common.ReturnFromResumableSub(this, (Boolean) result[0]);
						return;
				}
			}
		}
	}

	/** Loads an app-open ad; its events go to the target's subs that start with the event name. */
	public String _loadopenad(String _adunitid, Object _target, String _eventname) throws Exception {
		_openad.Initialize(((B4AClass.ImplB4AClass) _target).ba, _eventname, _adunitid);
		_openad.LoadAd(ba);
		return "";
	}

	public String _pauseads() throws Exception {
		_pausedat = DateTime.getNow();
		return "";
	}

	/** Shows the app-open ad when it is ready and the app was away at least the given seconds. */
	public String _resumeads(int _minseconds) throws Exception {
		if (_pausedat > 0 && DateTime.getNow() - _pausedat >= _minseconds * 1000L && _openad.getReady()) {
			_openad.Show(ba);
			_openad.LoadAd(ba);
		}
		_pausedat = 0L;
		return "";
	}

	public void _consentinfo_updated(boolean _success) throws Exception {
	}

	public void _consentform_dismissed(boolean _success) throws Exception {
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
