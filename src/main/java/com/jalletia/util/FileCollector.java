/*
 * Appends each visited file to the caller's list, so the list grows across calls and nothing here
 * clears it.
 */
package com.jalletia.util;

import java.io.File;
import java.util.ArrayList;

/**
 * Collects every file FileUtils.forEachFile visits.
 */
public class FileCollector implements FileUtils.FileVisitor {

	final ArrayList<File> files;

	public FileCollector(ArrayList<File> files) {
		this.files = files;
	}

	@Override
	public void visit(File file) {
		files.add(file);
	}
}
