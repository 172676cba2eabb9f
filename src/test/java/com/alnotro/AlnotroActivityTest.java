package com.alnotro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.android.externalstorage.ExternalStorageProvider;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlnotroActivityTest {
	
	private static final String FOLDER = "/storage/emulated/0/BD BATTLE ARMY VIP/";
	private static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3ABD BATTLE ARMY VIP";
	
	private final Application app = RuntimeEnvironment.getApplication();
	
	private AlnotroActivity launch(boolean _withStorage) {
		if (_withStorage) ExternalStorageProvider.register();
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		return Robolectric.buildActivity(AlnotroActivity.class).setup().get();
	}
	
	private static File folder() {
		return new File(Environment.getExternalStorageDirectory(), "BD BATTLE ARMY VIP");
	}
	
	private Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}
	
	static void tapAndRunTimer(Activity _activity, int _button) throws InterruptedException {
		_activity.findViewById(_button).performClick();
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void startMakesTheFolderAsksForItsTreeAccessAndStylesTheButtons() {
		AlnotroActivity activity = launch(false);
		assertTrue(folder().isDirectory());
		Intent ask = nextStarted();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.getAction());
		assertEquals("content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3ABD BATTLE ARMY VIP",
			ask.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
		Button button = activity.findViewById(R.id.button1);
		assertEquals(20f, ((GradientDrawable) button.getBackground()).getCornerRadius(), 0);
		button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(0.9f, button.getScaleX(), 0.001);
		// once the folder is there and its access is held, the start asks nothing
		launch(true);
		assertNull(nextStarted());
	}
	
	@Test
	public void startWithoutStoragePermissionAsksForItAndGoesOnAfterTheAnswer() {
		AlnotroActivity activity = Robolectric.buildActivity(AlnotroActivity.class).setup().get();
		assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertFalse(folder().exists());
		activity.onRequestPermissionsResult(1000, new String[0], new int[0]);
		assertTrue(folder().isDirectory());
	}
	
	@Test
	public void downloadQueuesTheUrlOnlineAndSaysSoOffline() throws Exception {
		AlnotroActivity activity = launch(false);
		activity._Download("https://example.com/files/map.zip", Environment.DIRECTORY_DOWNLOADS);
		DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
		assertEquals(Uri.parse("https://example.com/files/map.zip"), shadowOf(request).getUri());
		assertEquals("map.zip", shadowOf(request).getTitle());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(request).setStatus(DownloadManager.STATUS_FAILED); // a failed download lets its dialog go
		for (int wait = 0; wait < 100 && ShadowDialog.getLatestDialog().isShowing(); wait++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity._Download("https://example.com/files/other.zip", Environment.DIRECTORY_DOWNLOADS);
		assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void requestPermissionDialogOpensAllFilesAccessAndPermissionReadsIt() {
		AlnotroActivity activity = launch(false);
		nextStarted();
		activity.RequestPermission_Dialog();
		ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(AlnotroActivity.OLD_REQUEST, settings.requestCode);
		assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
		assertEquals(Uri.parse("package:com.alnotro"), settings.intent.getData());
		ShadowEnvironment.addExternalDir("emulated/0"); // a phone's primary storage, which Robolectric lists none of
		for (int mode : new int[] {AppOpsManager.MODE_IGNORED, AppOpsManager.MODE_ALLOWED}) {
			shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
			assertEquals(mode == AppOpsManager.MODE_ALLOWED, activity.permission());
		}
	}
	
	@Test
	public void screenHelpersWorkAsCalled() {
		AlnotroActivity activity = launch(false);
		activity.showMessage("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		float density = activity.getResources().getDisplayMetrics().density;
		assertEquals(10 * density, activity.getDip(10), 0.001);
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, activity.getDisplayWidthPixels());
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, activity.getDisplayHeightPixels());
		assertEquals(4, activity.getRandom(4, 4));
		assertEquals(Math.round(16 * density), activity.getLocationX(activity.findViewById(R.id.button4)));
		assertTrue(activity.getLocationY(activity.findViewById(R.id.button1)) > activity.getLocationY(activity.findViewById(R.id.button4)));
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(2, true);
		list.setItemChecked(1, false);
		assertEquals(Arrays.asList(0.0, 2.0), activity.getCheckedItemPositionsToArray(list));
	}
	
	@Test
	public void button4CopiesTheThreeZipFilesAndASecondTapReplacesThem() {
		AlnotroActivity activity = launch(true);
		for (int tap = 0; tap < 2; tap++) {
			activity.findViewById(R.id.button4).performClick();
			String[] names = folder().list();
			Arrays.sort(names);
			assertArrayEquals(new String[] {"Esp Name All Server.zip", "FF MAX OB34 UPDATE NO DRAG HEADSHOT OBB.zip", "FF OB34 UPDATE NO DRAG HEADSHOT OBB.zip"}, names);
		}
		assertEquals(22, new File(folder(), "Esp Name All Server.zip").length());
		assertEquals("success ✔️ نجاح ", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void button4WithoutFolderAccessAsksForItAndSaysSo() {
		AlnotroActivity activity = launch(false);
		nextStarted();
		activity.findViewById(R.id.button4).performClick();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, nextStarted().getAction());
		assertEquals("give permissions 👉 Android 11,12+ALL", ShadowToast.getTextOfLatestToast());
		assertEquals(0, folder().list().length);
	}
	
	@Test
	public void folderAnswerKeepsThePickedFolderAndRefusesTheStorageRoot() {
		AlnotroActivity activity = launch(false);
		nextStarted();
		activity.onActivityResult(43, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
		assertEquals(Uri.parse(TREE), activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
		String root = "content://com.android.externalstorage.documents/tree/primary%3A";
		activity.onActivityResult(43, Activity.RESULT_OK, new Intent().setData(Uri.parse(root)));
		assertEquals("⛔", ShadowToast.getTextOfLatestToast());
		assertEquals(root, nextStarted().getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
		assertEquals(1, activity.getContentResolver().getPersistedUriPermissions().size());
	}
	
	@Test
	public void copyPutsALocalFileIntoTheFolderReplacingAnOldCopy() throws Exception {
		AlnotroActivity activity = launch(true);
		File notes = new File(activity.getCacheDir(), "notes.txt");
		Files.write(notes.toPath(), "first".getBytes());
		assertTrue(activity.copy(notes, FOLDER, activity));
		Files.write(notes.toPath(), "second".getBytes());
		assertTrue(activity.copy(notes, FOLDER, activity));
		assertArrayEquals(new String[] {"notes.txt"}, folder().list());
		assertEquals("second", new String(Files.readAllBytes(new File(folder(), "notes.txt").toPath())));
	}
	
	@Test
	public void copyOfAMissingFileReportsFailure() {
		AlnotroActivity activity = launch(true);
		assertFalse(activity.copy(new File(activity.getCacheDir(), "missing.txt"), FOLDER, activity));
	}
	
	@Test
	public void button1CopiesTheApkAndOpensTheInstallerOnIt() throws Exception {
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
		AlnotroActivity activity = launch(true);
		nextStarted();
		tapAndRunTimer(activity, R.id.button1);
		assertTrue(ShadowToast.showedToast("INSTALLED LOADING..."));
		assertTrue(new File(FOLDER, "MT MANAGER.apk").isFile());
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("content://com.alnotro.provider/storage/BD%20BATTLE%20ARMY%20VIP/MT%20MANAGER.apk", install.getData().toString());
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}
	
	@Test
	public void button1WithoutTheApkSaysFileNotFound() throws Exception {
		new File(FOLDER, "MT MANAGER.apk").delete();
		tapAndRunTimer(launch(false), R.id.button1);
		assertEquals("File not found !ملف غير موجود", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void button5OpensTheOtherAppWhenItIsThere() {
		AlnotroActivity activity = launch(false);
		nextStarted();
		activity.findViewById(R.id.button5).performClick();
		Intent open = nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.parse("android-app://bin.mt.plus"), open.getData());
		shadowOf(app).checkActivities(true); // a phone without that app
		activity.findViewById(R.id.button5).performClick();
		assertNull(nextStarted());
	}
}
