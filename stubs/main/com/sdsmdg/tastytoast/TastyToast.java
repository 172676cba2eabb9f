// Stand-in for the TastyToast library, which no registry here serves: the one member that the app
// calls, showing a plain toast; the type, which picks the library's style, is not drawn.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
	
	public static void makeText(Context _context, String _msg, int _length, int _type) {
		Toast.makeText(_context, _msg, _length).show();
	}
}
