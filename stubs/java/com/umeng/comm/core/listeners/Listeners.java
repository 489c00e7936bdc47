// Stand-in for the Umeng community SDK (not the real SDK): the callback types. Callbacks arrive on the
// main thread.
package com.umeng.comm.core.listeners;

import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.LogoutResponse;

public class Listeners {
	public interface FetchListener<T> {
		void onStart();

		void onComplete(T response);
	}

	public interface CommListener extends FetchListener<Response> {
	}

	public interface LogoutListener extends FetchListener<LogoutResponse> {
	}

	public static abstract class SimpleFetchListener<T> implements FetchListener<T> {
		@Override
		public void onStart() {
		}
	}
}
