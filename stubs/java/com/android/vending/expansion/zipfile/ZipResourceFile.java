package com.android.vending.expansion.zipfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the APK-expansion zip library: reads an expansion file with java.util.zip.
 */
public class ZipResourceFile {
	private final ZipFile zip_;

	public ZipResourceFile(String zipFileName) throws IOException {
		zip_ = new ZipFile(zipFileName);
	}

	/** The entry's stream, or null when the file has no such entry. */
	public InputStream getInputStream(String assetPath) throws IOException {
		ZipEntry entry = zip_.getEntry(assetPath);
		return entry == null ? null : zip_.getInputStream(entry);
	}
}
