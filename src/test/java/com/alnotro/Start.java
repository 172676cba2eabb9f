package com.alnotro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.android.externalstorage.ExternalStorageProvider;

import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

// The start: runs the app in Robolectric, its host here, as a phone would (storage at the phone's path with the
// storage stand-in, storage permissions granted), taps the buttons named in -Dbuttons in order and prints what
// the screen shows after each: toasts and the activities that the app started.
@RunWith(RobolectricTestRunner.class)
public class Start {
	
	private final Application app = RuntimeEnvironment.getApplication();
	private int toastsPrinted = 0;
	
	@Test
	public void start() throws Exception {
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
		ExternalStorageProvider.register();
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		print("start");
		String buttons = System.getProperty("buttons", "");
		if (buttons.isEmpty()) printButtons(activity.getWindow().getDecorView());
		else for (String button : buttons.split(",")) {
			AlnotroActivityTest.tapAndRunTimer(activity, activity.getResources().getIdentifier(button, "id", app.getPackageName()));
			print(button);
		}
	}
	
	private void print(String _step) {
		System.out.println("after " + _step + ":");
		List<Toast> toasts = shadowOf(app).getShownToasts();
		for (Toast toast : toasts.subList(toastsPrinted, toasts.size())) System.out.println("  toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
		toastsPrinted = toasts.size();
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) System.out.println("  started: " + i.getAction() + " " + i.getData() + " " + i.getType());
	}
	
	private static void printButtons(View _view) {
		if (_view instanceof Button) System.out.println("  " + _view.getResources().getResourceEntryName(_view.getId()) + ": " + ((Button) _view).getText());
		if (_view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) _view).getChildCount(); i++) printButtons(((ViewGroup) _view).getChildAt(i));
	}
}
