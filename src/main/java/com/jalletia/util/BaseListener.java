package com.jalletia.util;

/**
 * Common base of listener objects that keep a reference to their owner.
 */
class BaseListener {
}
