package jp.co.velsavex.Simple13;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches Simple13 as the host does, with house-ad settings that the test writes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Points HouseAd_URL at a new folder that holds S13_A/NAME.json for each name and document given. */
	protected void settings(String... nameAndJson) throws IOException {
		// newFolder gives a fresh folder on each call, so documents from an earlier call are not
		// seen.
		File app = new File(folder.newFolder(), "S13_A");
		app.mkdir();
		// Arguments go in name and document pairs; with none, S13_A stays empty and every document
		// is missing.
		for (int i = 0; i < nameAndJson.length; i += 2) {
			Files.write(new File(app, nameAndJson[i] + ".json").toPath(), nameAndJson[i + 1].getBytes(StandardCharsets.UTF_8));
		}
		// The URL names the folder that holds S13_A, not S13_A itself; a directory's URI ends with
		// a slash.
		VelsavexActivity.HouseAd_URL = app.getParentFile().toURI().toString();
	}

	protected static ActivityController<Simple13> launch() {
		return Robolectric.buildActivity(Simple13.class).setup();
	}

	protected static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	protected static boolean logged(String tag, String msg) {
		// The whole message must match, so a longer message that starts the same does not count.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	/** The engine's frame layout, which every layer of the chain adds its views to. */
	protected static ViewGroup frame(Simple13 activity) {
		// The first child of the content view, where the engine puts its frame.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}
}
