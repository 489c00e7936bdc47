/*
 * Runs the app once under Robolectric with native graphics on a 360×640 dp xhdpi screen, which is
 * 720×1280 pixels at that density's factor of 2. After the welcome screen hands off to
 * MainActivity, the test sleeps and advances the main looper together, so both real background
 * threads and delayed posts can finish. It then prints what the first tab shows and renders the
 * whole window into a PNG.
 */
package com.jalletia.qmtj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalletia.activity.ShadowSdkSandboxActivityAuthority;
import com.jalletia.util.FlowRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import webhost.WebHost;

/**
 * The start command (not part of the test suite): runs the app in its host from the welcome
 * screen, with the local web host as HTTP proxy, and shows the main screen: the tab labels, the
 * texts of the first tab, and a PNG of the screen in target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSdkSandboxActivityAuthority.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/**
	 * Appends the text of every visible, non-empty TextView in pre-order, each after one space; an
	 * invisible or gone view hides its whole subtree.
	 */
	static void texts(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(' ').append(((TextView) v).getText());
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			texts(((ViewGroup) v).getChildAt(i), out);
		}
	}

	@Test
	public void start() throws Exception {
		WebHost.start();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// Runs the welcome screen's due work so its start of MainActivity is recorded.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
		// Lets delayed and background loads of the first tab finish.
		for (int i = 0; i < 50; i++) {
			// Fifty rounds of 20 ms give about one second of real time and one second of looper
			// time.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}

		// Reuses MainScreenTest's lookup of the tab bar's button row.
		FlowRadioGroup bar = MainScreenTest.tabButtons(main);
		StringBuilder tabs = new StringBuilder("Tabs:");
		for (int i = 0; i < bar.getChildCount(); i++) {
			tabs.append(' ').append(((RadioButton) bar.getChildAt(i)).getText());
		}
		System.out.println(tabs);
		Activity tab = main.getLocalActivityManager().getCurrentActivity();
		StringBuilder shown = new StringBuilder("First tab (" + tab.getClass().getSimpleName() + "):");
		texts(tab.getWindow().getDecorView(), shown);
		System.out.println(shown);

		View screen = main.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, which visible() above provides.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory the test runs in.
		File png = new File("target/main-screen.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + png.getAbsolutePath());
	}
}
