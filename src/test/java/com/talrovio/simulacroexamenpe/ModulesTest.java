/*
 * Tests helper modules directly rather than through screens. It covers the cskey cipher's round
 * trips, the e-mail check, the user counters and lives kept in the user data, and the
 * xuiviewsutils view helpers on real views added to the main page's root.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example3.customlistview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
	@Test
	public void cskeyGivesBackWhatWentIn() throws Exception {
		cskey key = new cskey();
		key._initialize(null);
		// The text holds an accented letter, braces and a colon, to show such characters come back
		// unchanged.
		String text = "Juan Pérez {42}: ok";
		String secret = key._encrypt(text);
		assertNotEquals(text, secret);
		assertEquals(text, key._decrypt(secret));

		// one key, two lists one after the other
		for (java.util.List<Object> items : Arrays.asList(Arrays.<Object>asList("uno", "Dos 2"), Arrays.<Object>asList("tres"))) {
			// The same key is used for both lists, so the second round trip also shows that
			// nothing left over from the first changes the result.
			List in = Common.ArrayToList(items.toArray());
			List out = key._decryptlist(key._encryptlist(in));
			assertEquals(items, out.getObject());
		}

		// Four key and value pairs: the map must change when encrypted and be equal again after
		// decryption.
		Map in = Common.createMap(new Object[] {"sdgsdf=g021", "ana", "sgs=dfgsd369", "31", "sgsgsg8=96sdf", "F", "sdg=sdgsgas58s", "Av. Lima 100"});
		Map secretMap = key._encryptmap(in);
		assertNotEquals(in.getObject(), secretMap.getObject());
		assertEquals(in.getObject(), key._decryptmap(secretMap).getObject());
	}

	@Test
	public void isValidEmailFollowsItsLoop() throws Exception {
		// False for an empty string, for a space in the name, for nothing before the @ and for no
		// dot after it; true only for the well-formed address.
		assertFalse(ccconfiguracion._isvalidemail(null, ""));
		assertFalse(ccconfiguracion._isvalidemail(null, "ana perez@mail.com"));
		assertFalse(ccconfiguracion._isvalidemail(null, "@mail.com"));
		assertFalse(ccconfiguracion._isvalidemail(null, "ana.perez@mailcom"));
		assertTrue(ccconfiguracion._isvalidemail(null, "ana.perez@mail.com"));
	}

	@Test
	public void userCountersAddUpAndLivesAreGained() throws Exception {
		Ui.start();
		csdatosusuarios user = Ui.mainPage()._userdata;
		// the store starts both counters at 1
		assertFalse(user._isarchivodivisibleby6());
		user._addarchivo(5);
		assertTrue(user._isarchivodivisibleby6());
		// From 1, one step gives 2, which is not divisible by 3, and a second step gives 3, which
		// is.
		user._addanuncios2busq(1);
		assertFalse(user._isanuncios2busqdivisibleby3());
		user._addanuncios2busq(1);
		assertTrue(user._isanuncios2busqdivisibleby3());
		int lives = user._getnumdevidas();
		// Lives are read before and after, so the check holds whatever count the store starts
		// with.
		user._gainlives(3);
		assertEquals(lives + 3, user._getnumdevidas());
	}

	@Test
	public void xuiViewsUtilsOnRealViews() throws Exception {
		Ui.start();
		BA ba = Ui.mainPage().ba;
		customlistview clv = new customlistview();
		clv._initialize(ba, Ui.mainPage(), "clvtest");
		FrameLayout base = new FrameLayout(ba.context);
		Ui.mainPage()._pageroot.AddView(base, 0, 0, Common.DipToCurrent(300), Common.DipToCurrent(300));
		clv._designercreateview(base, null, null);
		// A filler on an empty list adds no item.
		xuiviewsutils._addbottomfiller(ba, clv, 0xFFFF0000);
		assertEquals(0, clv._getsize());

		b4ximageview image = xuiviewsutils._createimageview(ba);
		ViewGroup imageBase = (ViewGroup) image._mbase.getObject();
		assertEquals(Common.DipToCurrent(100), imageBase.getLayoutParams().width);
		assertEquals(Common.DipToCurrent(100), imageBase.getLayoutParams().height);
		clv._add(image._mbase, "image");
		// With the 100dip image in the 300dip list, the filler becomes the second item, in the
		// given colour, and 300 - 100 - 3 dip tall.
		xuiviewsutils._addbottomfiller(ba, clv, 0xFFFF0000);
		assertEquals(2, clv._getsize());
		View filler = ((ViewGroup) clv._getrawlistitem(1).Panel.getObject()).getChildAt(0);
		assertEquals(0xFFFF0000, ((ColorDrawable) filler.getBackground()).getColor());
		assertEquals(Common.DipToCurrent(300) - Common.DipToCurrent(100) - Common.DipToCurrent(3), filler.getLayoutParams().height);

		ImageView iv = (ImageView) imageBase.getChildAt(0);
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
		b.setObject(bitmap);
		// The bitmap that was set must be the same instance, scaled with FIT_XY.
		xuiviewsutils._setviewbitmap(ba, AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), iv), b);
		assertSame(bitmap, ((BitmapDrawable) iv.getDrawable()).getBitmap());
		assertEquals(ImageView.ScaleType.FIT_XY, iv.getScaleType());

		B4XViewWrapper label = xuiviewsutils._createlabelview(ba);
		TextView tv = (TextView) label.getObject();
		// An int is accepted and shown as its decimal text, so 40 becomes "40".
		xuiviewsutils._setviewtext(ba, label, 40);
		assertEquals("40", tv.getText().toString());
		xuiviewsutils._setviewalpha(ba, label, 0.5f);
		assertEquals(0.5f, tv.getAlpha(), 0);
		xuiviewsutils._performhaptic(ba, label);
		// performhaptic must use the virtual-key feedback constant.
		assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(tv).lastHapticFeedbackPerformed());
	}
}
