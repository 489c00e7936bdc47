// Stand-in for the Umeng community SDK (not the real SDK): handling of answers with codes the app's
// table does not know.
package com.umeng.comm.core.nets.uitls;

import android.content.Context;
import android.widget.Toast;

import com.umeng.comm.core.nets.responses.AbsResponse;

public class NetworkUtils {
	/** Returns true, after a toast, when the answer is an error. */
	public static boolean handleResponse(Context context, AbsResponse<?> response) {
		if (response.errCode == 0 || response.errCode == 200) {
			return false;
		}
		Toast.makeText(context, "请求失败(" + response.errCode + ")", Toast.LENGTH_SHORT).show();
		return true;
	}
}
