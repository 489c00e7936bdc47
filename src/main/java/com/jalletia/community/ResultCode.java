/*
 * Wraps an SDK code. getName falls back to a generic text ending in the code in parentheses, e.g.
 * "(123)" for code 123.
 */
package com.jalletia.community;

/**
 * An SDK answer code with its message from CommunityHelper's table.
 */
class ResultCode {
	final int code;

	ResultCode(int code) {
		this.code = code;
	}

	public String getName() {
		String msg = CommunityHelper.getErrorMessage(code);
		return msg == null ? "未知错误(" + code + ")" : msg;
	}
}
