package com.alnotro;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AlnotroActivity extends AppCompatActivity {
	
	static final int OLD_REQUEST = 2000;
	static final int REQUEST_CODE = 333;
	
	private Timer _timer = new Timer();
	
	private String dataPath = "";
	
	private LinearLayout linear1;
	private LinearLayout linear11;
	private LinearLayout linear4;
	private LinearLayout linear36;
	private LinearLayout linear37;
	private LinearLayout linear39;
	private Button button4;
	private LinearLayout linear57;
	private Button button1;
	private LinearLayout linear56;
	private Button button5;
	private TextView textview16;
	private LinearLayout linear51;
	private LinearLayout linear38;
	private TextView textview10;
	private LinearLayout linear41;
	private LinearLayout linear58;
	private LinearLayout linear59;
	
	private Intent intent = new Intent();
	private Intent AlnoTro = new Intent();
	private ObjectAnimator m2 = new ObjectAnimator();
	private static final int new_folder = 43;
	private Uri muri;
	private DocumentFile dFile;
	private SharedPreferences sha;
	private boolean fromStorage = false;
	private Intent permissionIntent = new Intent();
	private String uriFor1 = "";
	private String uriFor2 = "";
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.alnotro);
		initialize(_savedInstanceState);
		if (ContextCompat.checkSelfPermission(AlnotroActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(AlnotroActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
			initializeLogic();
		}
		else {
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1000);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear36 = (LinearLayout) findViewById(R.id.linear36);
		linear37 = (LinearLayout) findViewById(R.id.linear37);
		linear39 = (LinearLayout) findViewById(R.id.linear39);
		button4 = (Button) findViewById(R.id.button4);
		linear57 = (LinearLayout) findViewById(R.id.linear57);
		button1 = (Button) findViewById(R.id.button1);
		linear56 = (LinearLayout) findViewById(R.id.linear56);
		button5 = (Button) findViewById(R.id.button5);
		textview16 = (TextView) findViewById(R.id.textview16);
		linear51 = (LinearLayout) findViewById(R.id.linear51);
		linear38 = (LinearLayout) findViewById(R.id.linear38);
		textview10 = (TextView) findViewById(R.id.textview10);
		linear41 = (LinearLayout) findViewById(R.id.linear41);
		linear58 = (LinearLayout) findViewById(R.id.linear58);
		linear59 = (LinearLayout) findViewById(R.id.linear59);
		
		button4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				if (!m2.isRunning()) {
					m2.setTarget(button4);
					m2.setPropertyName("rotation");
					m2.setFloatValues(0, 360);
					m2.setDuration(500);
					m2.start();
				}
				dataPath = "/storage/emulated/0/BD BATTLE ARMY VIP/";
				if (checkPermission(pathToRealUri("/storage/emulated/0/BD BATTLE ARMY VIP/"))) {
					fromStorage = false;
					try {
						Uri uri = Uri.parse(pathToRealUri("/storage/emulated/0/BD BATTLE ARMY VIP/"));
						DocumentFile targetDir = DocumentFile.fromTreeUri(getApplicationContext(), uri);	
								Uri vnt = Uri.parse(uri.toString()+"%2"+"FF OB34 UPDATE NO DRAG HEADSHOT OBB.zip");
								try {
									boolean deleted = false; 
									boolean deleted1 = false; 
									DocumentFile existingFile=targetDir.findFile("FF OB34 UPDATE NO DRAG HEADSHOT OBB.zip");
									deleted=DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), existingFile.getUri()); 
									deleted1=DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(),vnt); 
								} catch (FileNotFoundException e) {}
								catch (Exception e) {}
								finally{
									Uri uri_s = targetDir.createFile("MT MANAGER.apk/", "FF OB34 UPDATE NO DRAG HEADSHOT OBB.zip").getUri();
									copyAsset("FF OB34 UPDATE NO DRAG HEADSHOT OBB.zip", uri_s);
								}
					}
					catch (Exception e) {}
					fromStorage = false;
					try {
						Uri uri = Uri.parse(pathToRealUri("/storage/emulated/0/BD BATTLE ARMY VIP/"));
						DocumentFile targetDir = DocumentFile.fromTreeUri(getApplicationContext(), uri);	
								Uri vnt = Uri.parse(uri.toString()+"%2"+"FF MAX OB34 UPDATE NO DRAG HEADSHOT OBB.zip");
								try {
									boolean deleted = false; 
									boolean deleted1 = false; 
									DocumentFile existingFile=targetDir.findFile("FF MAX OB34 UPDATE NO DRAG HEADSHOT OBB.zip");
									deleted=DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), existingFile.getUri()); 
									deleted1=DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(),vnt); 
								} catch (FileNotFoundException e) {}
								catch (Exception e) {}
								finally{
									Uri uri_s = targetDir.createFile("MT MANAGER.apk/", "FF MAX OB34 UPDATE NO DRAG HEADSHOT OBB.zip").getUri();
									copyAsset("FF MAX OB34 UPDATE NO DRAG HEADSHOT OBB.zip", uri_s);
								}
					}
					catch (Exception e) {}
					fromStorage = false;
					try {
						Uri uri = Uri.parse(pathToRealUri("/storage/emulated/0/BD BATTLE ARMY VIP/"));
						DocumentFile targetDir = DocumentFile.fromTreeUri(getApplicationContext(), uri);	
								Uri vnt = Uri.parse(uri.toString()+"%2"+"Esp Name All Server.zip");
								try {
									boolean deleted = false; 
									boolean deleted1 = false; 
									DocumentFile existingFile=targetDir.findFile("Esp Name All Server.zip");
									deleted=DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), existingFile.getUri()); 
									deleted1=DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(),vnt); 
								} catch (FileNotFoundException e) {}
								catch (Exception e) {}
								finally{
									Uri uri_s = targetDir.createFile("MT MANAGER.apk/", "Esp Name All Server.zip").getUri();
									copyAsset("Esp Name All Server.zip", uri_s);
								}
					}
					catch (Exception e) {}
				}
				else {
					askPermission(pathToUri(dataPath));
					SketchwareUtil.showMessage(getApplicationContext(), "give permissions 👉 Android 11,12+ALL");
				}
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				if (!m2.isRunning()) {
					m2.setTarget(button1);
					m2.setPropertyName("rotation");
					m2.setFloatValues(0, 360);
					m2.setDuration(500);
					m2.start();
				}
				dataPath = "/storage/emulated/0/BD BATTLE ARMY VIP/";
				if (checkPermission(pathToRealUri("/storage/emulated/0/BD BATTLE ARMY VIP/"))) {
					fromStorage = false;
					try {
						Uri uri = Uri.parse(pathToRealUri("/storage/emulated/0/BD BATTLE ARMY VIP/"));
						DocumentFile targetDir = DocumentFile.fromTreeUri(getApplicationContext(), uri);	
								Uri vnt = Uri.parse(uri.toString()+"%2"+"MT MANAGER.apk");
								try {
									boolean deleted = false; 
									boolean deleted1 = false; 
									DocumentFile existingFile=targetDir.findFile("MT MANAGER.apk");
									deleted=DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), existingFile.getUri()); 
									deleted1=DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(),vnt); 
								} catch (FileNotFoundException e) {}
								catch (Exception e) {}
								finally{
									Uri uri_s = targetDir.createFile("MT MANAGER.apk/", "MT MANAGER.apk").getUri();
									copyAsset("MT MANAGER.apk", uri_s);
								}
					}
					catch (Exception e) {}
				}
				else {
					askPermission(pathToUri(dataPath));
					SketchwareUtil.showMessage(getApplicationContext(), "give permissions 👉 Android 11,12+ALL");
				}
				TastyToast.makeText(getApplicationContext(), "INSTALLED LOADING...", 1, 5);
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if ((new File(("/storage/emulated/0/BD BATTLE ARMY VIP/MT MANAGER.apk"))).exists()) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setDataAndType(uriFromFile(getApplicationContext(), new File(("/storage/emulated/0/BD BATTLE ARMY VIP/MT MANAGER.apk"))), "application/vnd.android.package-archive");
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
									try {
										getApplicationContext().startActivity(intent);
										} catch (ActivityNotFoundException e) {
										e.printStackTrace();
										Log.e("TAG", "Error in opening the file!");
									}
									} else {
									Toast.makeText(getApplicationContext(), "File not found !ملف غير موجود", Toast.LENGTH_LONG).show();
								}
							}
							Uri uriFromFile(Context context, File file) {
								if (Build.VERSION.SDK_INT >= 24) {
									return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
								} else {
									return Uri.fromFile(file);
								}
							}});
					}
				};
				_timer.schedule(timer, 2000);
			}
		});
		
		button5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				if (!m2.isRunning()) {
					m2.setTarget(button5);
					m2.setPropertyName("rotation");
					m2.setFloatValues(0, 360);
					m2.setDuration(500);
					m2.start();
				}
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("android-app://".concat("bin.mt.plus")));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
					Log.e("TAG", "Error in opening the app!");
				}
			}
		});
	}
	
	private void initializeLogic() {
		_permissionofadata();
		if (FileUtil.isExistFile(FileUtil.getExternalStorageDir().concat("/BD BATTLE ARMY VIP"))) {
			
		}
		else {
			FileUtil.makeDir(FileUtil.getExternalStorageDir().concat("/BD BATTLE ARMY VIP"));
		}
		_ClickAnimation(true, 20, button4);
		_ClickAnimation(true, 20, button1);
		_ClickAnimation(true, 20, button5);
		button1.setBackground(new GradientDrawable() {
			    public GradientDrawable getIns(int a, int b, int c, int d) {
				      setCornerRadius(a);
				      setStroke(b, c);
				      setColor(d);
				      return this;
				     }
				    }.getIns(20, 2, 0xFFFFFFFF, 0x0000000));
		button4.setBackground(new GradientDrawable() {
			    public GradientDrawable getIns(int a, int b, int c, int d) {
				      setCornerRadius(a);
				      setStroke(b, c);
				      setColor(d);
				      return this;
				     }
				    }.getIns(20, 2, 0xFFFFFFFF, 0x0000000));
		button5.setBackground(new GradientDrawable() {
			    public GradientDrawable getIns(int a, int b, int c, int d) {
				      setCornerRadius(a);
				      setStroke(b, c);
				      setColor(d);
				      return this;
				     }
				    }.getIns(20, 2, 0xFFFFFFFF, 0x0000000));
	}
	
	public void _Download(final String _url, final String _dir) {
		FileUtil.makeDir(FileUtil.getPackageDataDir(getApplicationContext()));
		ConnectivityManager con_man = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE); NetworkInfo net_info = con_man.getActiveNetworkInfo(); if (net_info != null && net_info.isConnected()) {
			final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(_url));
			final String fileName = URLUtil.guessFileName(_url, null, null);
			request.setDescription("URL - "+_url);
			request.setTitle(fileName);
			request.allowScanningByMediaScanner();
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setDestinationInExternalPublicDir(_dir, fileName); 
			final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE); final long downloadId = manager.enqueue(request);
			final ProgressDialog prog = new ProgressDialog(AlnotroActivity.this); prog.setMax(100); prog.setIndeterminate(true); prog.setCancelable(false); prog.setCanceledOnTouchOutside(false);
			prog.setTitle("Please Wait..."); prog.setMessage("Downloading the "+fileName+".\n\nProgress - 0%");
			prog.show();
			new Thread(new Runnable() { // Loops so long as `running` and the download has not failed or gone
					@Override public void run() { boolean running=true; while (running) {
							DownloadManager.Query requery=new DownloadManager.Query(); requery.setFilterById(downloadId); Cursor cursor = manager.query(requery); if (!cursor.moveToFirst() || cursor.getInt(cursor.getColumnIndex("status")) == DownloadManager.STATUS_FAILED) { 
								// The download failed or was removed.
								cursor.close(); runOnUiThread(new Runnable() { @Override public void run() { prog.dismiss(); }}); return; } int bytes_downloaded = cursor.getInt(cursor.getColumnIndex("bytes_so_far")); int bytesTotal = cursor.getInt(cursor.getColumnIndex("total_size")); if (cursor.getInt(cursor.getColumnIndex("status")) == DownloadManager.STATUS_SUCCESSFUL) { 
								// The download is completed.
								running=false; } cursor.close(); final int dl_progress = bytesTotal > 0 ? (int)((bytes_downloaded * 100L) / bytesTotal) : 0; runOnUiThread(new Runnable() {
									@Override
									public void run() {
										prog.setTitle("Please Wait...");
										prog.setMessage("Downloading the "+fileName+".\n\nProgress - "+String.valueOf(dl_progress)+"%");
										prog.show();
										if (dl_progress == 100)
										prog.dismiss();
							
						}});
					}}
				}).start(); } else {
			showMessage("No Internet Connection.");
		}
	}
	
	
	public void _permissionofadata() {
		dataPath = "/storage/emulated/0".concat("/BD BATTLE ARMY VIP/");
		if (Build.VERSION.SDK_INT>=30) {
			if(!checkPermission(pathToRealUri(dataPath))) {
				askPermission(pathToUri(dataPath));
			}
		}
		else {
			FileUtil.makeDir(FileUtil.getExternalStorageDir().concat("/BD BATTLE ARMY VIP/"));
			
		}
	}
	
	
	public void _Extra() {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode==new_folder){
			if (resultCode==RESULT_OK) {
				if (data!= null){
					Uri u = data.getData();
					if(Uri.decode(u.toString()).endsWith(":")) {
						SketchwareUtil.showMessage( getApplicationContext(), "⛔" );
						askPermission(u.toString());
					}
					else {
						final int takeFlags = permissionIntent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						getContentResolver().takePersistableUriPermission(u, takeFlags);
					}
				}
			}
		}
		if (requestCode==OLD_REQUEST) {
			if (Build.VERSION.SDK_INT>=30) {
				if (Environment.isExternalStorageManager()) {
					
				}
				else {
					
				}
			}
		}
	}
	
	
	public void RequestPermission_Dialog() {
		if (Build.VERSION.SDK_INT>=30) {
			try{
				Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				intent.addCategory("android.intent.category.DEFAULT");
				intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
				startActivityForResult(intent, OLD_REQUEST);
			}
			catch (Exception e) {
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				startActivityForResult(intent, OLD_REQUEST);
			}
		}
		
		else {
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},REQUEST_CODE);
		}
	}
	
	public boolean permission() {
		if (Build.VERSION.SDK_INT>=30) {
			return Environment.isExternalStorageManager();
		}
		else {
			int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
			return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
		}
	}
	
	
	private double PermissionNumber;
	public void askPermission(String filePath) {
		permissionIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		permissionIntent.setAction(Intent.ACTION_OPEN_DOCUMENT_TREE);
		permissionIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(filePath));
		startActivityForResult(permissionIntent, new_folder);
	}
	
	public boolean checkPermission(String filePath) {
		Uri uri = Uri.parse(filePath);
		dFile = DocumentFile.fromTreeUri(getApplicationContext() , uri);
		return dFile.canRead() && dFile.canWrite();
	}
	
	
	public String pathToRealUri(String path) {			
		uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3A";
		
		//delete / from the end of path
		if (path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		
		// if path have /sdcard/ in it
		if (path.contains("/sdcard/")) {
			uriFor2 = path.replace("/sdcard/", "");
			uriFor2 = uriFor2.replace("/", "%2F");
			
			if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
				uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
			}
		} else { // if path have /storage/ & /emulated/ in it
			if (path.contains("/storage/") && path.contains("/emulated/")) {
				uriFor2 = path.replace("/storage/emulated/0/", "");
				uriFor2 = uriFor2.replace("/", "%2F");
				
				if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
					uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
				}
			}
		} 
		uriFor1 += uriFor2;
		return uriFor1; // return uri
	}
	
	public String pathToUri(String path) {
		uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3A";
		
		//delete / from the end of path
		if (path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		
		// if path have /sdcard/ in it
		if (path.contains("/sdcard/")) {
			uriFor2 = path.replace("/sdcard/", "");
			uriFor2 = uriFor2.replace("/", "%2F");
			
			if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
				uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
			}
		} else { // if path have /storage/ & /emulated/ in it
			if (path.contains("/storage/") && path.contains("/emulated/")) {
				uriFor2 = path.replace("/storage/emulated/0/", "");
				uriFor2 = uriFor2.replace("/", "%2F");
				
				if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
					uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
				}
			}
		} 
		uriFor1 += uriFor2;
		return uriFor1; // return uri
	}
	
	
	private boolean copyAsset(String source, Uri target) {
		
		boolean success = false;
		
		ContentResolver content = getApplicationContext().getContentResolver(); 
		try (InputStream in = getApplicationContext().getAssets().open(source); 
			
			// get the output stream for the target document
			OutputStream out = content.openOutputStream(target))
		{
			// write the output file
			byte[] buffer = new byte[1024]; 
			
			int read; 
			while ( (read = in.read(buffer)) > 0)
			{
				out.write(buffer, 0, read); 
			}
			
			// close the streams
			out.flush();
			out.close();
			in.close();
			
			SketchwareUtil.showMessage(getApplicationContext(), "success ✔️ نجاح ");
			success = true; 
			return success; 
		}
		
		catch (Exception e) {
			FileUtil.writeFile("/sdcard/log.txt","\n3   " + e.toString()); 
			SketchwareUtil.showMessage(getApplicationContext(), e.toString()); 
		}
		return success; 
	}
	private void copyAssetFolder(String folder, String target) {
		String[] filename =null; 
		AssetManager am; 
		am = getAssets(); 
		
		try {
			filename = am.list(folder); 
		}
		catch (IOException e) {
			
		}
		
		ArrayList<String> arrlist=new ArrayList<String>(Arrays.asList(filename)); 
		for (int i=0;i<arrlist.size();i++) 
		{
			try {
				String targetpath=pathToRealUri(target); 
				Uri uri=Uri.parse(targetpath); 
				String Filename=filename[i]; 
				int l=arrlist.size(); 
				l=l-1; 
				DocumentFile targetDir = DocumentFile.fromTreeUri(getApplicationContext(), uri);	
				Uri vnt = Uri.parse(uri.toString()+"%2"+Filename);
				try {
					boolean deleted = false; 
					boolean deleted1 = false; 
					DocumentFile existingFile=targetDir.findFile(Filename);
					deleted=DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), existingFile.getUri()); 
					deleted1=DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(),vnt); 
				} catch (FileNotFoundException e) {}
				catch (Exception e) {}
				finally{
					Uri uri_s = targetDir.createFile("*/*", Filename).getUri();
					if (copyAsset(folder+"/"+Filename,uri_s)==false)
					{
						SketchwareUtil.showMessage(getApplicationContext(), "😓❌"); 
						break; 
					}
					if (i>=l) 
					{
						SketchwareUtil.showMessage(getApplicationContext(), "success ✔️ نجاح"); 
					}
				}
				}catch (Exception e) {
			}
		}
	}
	
	public boolean copy(File file, String destUri, Context context)
	{
		FileInputStream inStream = null; 
		OutputStream outStream = null; 
		DocumentFile targetDir = null; 
		DocumentFile newFile = null; 
		targetDir = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse (pathToRealUri (destUri)));	
		try {
			DocumentFile existingFile=targetDir.findFile(Uri.parse (file.getPath()).getLastPathSegment());
			DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), existingFile.getUri()); 
		}
		catch (Exception e){
			e.printStackTrace();
		}
		newFile = targetDir.createFile (mime (file.toURI ().toString ()), file.getName ()); 
		try {
			inStream = new FileInputStream (file); 
			outStream = context.getContentResolver ().openOutputStream (newFile.getUri ()); 
			byte [] buffer = new byte [16384]; 
			int bytesRead; 
			while ((bytesRead = inStream.read (buffer)) != - 1) {
				outStream.write (buffer, 0, bytesRead); 
			}
			return true; 
		}
		catch (FileNotFoundException e) {
			e.printStackTrace (); 
		}
		catch (IOException e) {
			e.printStackTrace (); 
		}
		finally {
			try {
				if (inStream != null) inStream.close (); 
				if (outStream != null) outStream.close (); 
			}
			catch (IOException e) {
				e.printStackTrace (); 
			}
		}
		return false; 
	}
	
	public String mime(String url) {
		String type = ""; 
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (extension !=null){
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		return type;
	}
	
	public void _ClickAnimation(final boolean _lightOrHard, final double _animDuration, final View _view) {
		_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            ObjectAnimator m3 = new ObjectAnimator();
                            m3.setTarget(_view);
                            m3.setPropertyName("scaleX");
                            m3.setFloatValues(0.9f);
                            m3.setDuration((int) _animDuration);
                            m3.start();
                            ObjectAnimator m4 = new ObjectAnimator();
                            m4.setTarget(_view);
                            m4.setPropertyName("scaleY");
                            m4.setFloatValues(0.9f);
                            m4.setDuration((int) _animDuration);
                            m4.start();
                            break;
						}
                        case MotionEvent.ACTION_UP: {
                            ObjectAnimator m5 = new ObjectAnimator();
                            m5.setTarget(_view);
                            m5.setPropertyName("scaleX");
                            m5.setFloatValues(1f);
                            m5.setDuration((int) _animDuration);
                            m5.start();
                            ObjectAnimator m1 = new ObjectAnimator();
                            m1.setTarget(_view);
                            m1.setPropertyName("scaleY");
                            m1.setFloatValues(1f);
                            m1.setDuration((int) _animDuration);
                            m1.start();
                            break;
						}
					}
					return false;
			}
		});
	}
	private TimerTask timer;
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
