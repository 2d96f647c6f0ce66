/*
 * Launches Simple13 with the settings in stubs/houseads and checks how the layers share the engine
 * frame. The frame should hold exactly three children: the AppVador banner, the container of the
 * four Asta icon views, and the layer holding the i-mobile icon view.
 */
package jp.co.velsavex.Simple13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.appvador.ad.AdView;

import java.io.File;

import jp.maru.mrd.IconCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Simple13Test {
	@Test
	public void launchBuildsEveryLayerInTheEnginesFrame() {
		// The path is relative to the working directory. This class doesn't extend GameTestBase,
		// so it points HouseAd_URL at the folder itself.
		VelsavexActivity.HouseAd_URL = new File("stubs/houseads").toURI().toString();
		Simple13 activity = Robolectric.buildActivity(Simple13.class).setup().get();

		// The first child of the content view is the engine's frame layout.
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, frame.getChildCount());
		assertTrue(frame.getChildAt(0) instanceof AdView);
		ViewGroup icons = (ViewGroup) frame.getChildAt(1);
		assertSame(icons, AstaActivity.iconAdViewHouseAd.getParent());
		assertSame(icons, AstaActivity.iconAdView.getParent());
		assertSame(icons, AstaActivity.iconAdViewLeft.getParent());
		assertSame(icons, AstaActivity.iconAdViewRight.getParent());
		assertEquals(5, AstaActivity.iconAdViewHouseAd.getChildCount());
		assertTrue(((ViewGroup) AstaActivity.iconAdViewHouseAd.getChildAt(0)).getChildAt(0) instanceof IconCell);
		// The i-mobile view sits one level deeper: its parent's parent is frame child 2.
		assertSame(frame.getChildAt(2), VelsavexActivity.iconAdViewImobile.getParent().getParent());
	}
}
