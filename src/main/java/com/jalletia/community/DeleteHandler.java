/*
 * Abstract CommListener that turns a Response into a ResultCode.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

/**
 * Delete answer split into success and failure; onComplete(ResultCode) runs after either.
 */
abstract class DeleteHandler implements Listeners.CommListener {
	public abstract void onSuccess();

	public abstract void onFailed(ResultCode code);

	public abstract void onComplete(ResultCode code);

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(Response response) {
		ResultCode code = new ResultCode(response.errCode);
		// errCode 0 means success and any other code goes to onFailed; in both cases
		// onComplete(code) runs afterwards.
		if (response.errCode == 0) {
			onSuccess();
		} else {
			onFailed(code);
		}
		onComplete(code);
	}
}
