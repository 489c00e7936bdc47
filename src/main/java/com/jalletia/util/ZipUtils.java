/*
 * Extracts each entry of a zip archive into a folder, reading entry names as ISO-8859-1 bytes
 * decoded as GB2312 and creating parent folders as needed. Each target must resolve canonically
 * inside the output folder. Any entry outside it stops extraction with a ZipException, and entries
 * already written stay on disk. The zip file is closed on that error, on a failed copy and at the
 * end.
 */
package com.jalletia.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ZipUtils
{
	public static void unzip(String zipPath, String folderPath) throws ZipException, IOException
	{
		String outFilePath = folderPath + File.separator;
		File archive = new File(zipPath);
		
		// A missing archive is only logged; the ZipFile constructor below then throws an
		// IOException.
		if(!archive.exists())
		{
			UiUtils.logError("zip file no exist : " + zipPath);
		}
		
		ZipFile zipFile = new ZipFile(new File(zipPath));
		Enumeration<?> entries = zipFile.entries();
		// The canonical form resolves '..' and symbolic links, so the checks compare real
		// locations.
		File baseDir = new File(outFilePath).getCanonicalFile();
		final int BUFFER = 1024;
		byte buffer[] = new byte[BUFFER];
		
		while(entries.hasMoreElements())
		{
			ZipEntry entry = (ZipEntry) entries.nextElement();
			UiUtils.logDebug("file: " + entry.getName());
			
			if(entry.isDirectory())
			{
				String dirPath = outFilePath + entry.getName();
				// The whole path is re-decoded, output folder included. mkdir creates only the
				// last level of the folder.
				dirPath = new String(dirPath.getBytes("8859_1"), "GB2312");
				
				File dirFile = new File(dirPath);
				
				if(!isInside(baseDir, dirFile))
				{
					zipFile.close();
					throw new ZipException("zip entry outside output folder: " + entry.getName());
				}
				
				dirFile.mkdir();
				UiUtils.logDebug("create dir: " + dirPath);
			}
			else
			{
				// The check runs twice: first on the raw entry name, then on the decoded path from
				// createOutputFile, since decoding can change the name.
				if(!isInside(baseDir, new File(outFilePath, entry.getName())))
				{
					zipFile.close();
					throw new ZipException("zip entry outside output folder: " + entry.getName());
				}
				
				File outFile = createOutputFile(outFilePath, entry.getName());
				
				if(!isInside(baseDir, outFile))
				{
					zipFile.close();
					throw new ZipException("zip entry outside output folder: " + entry.getName());
				}
				
				UiUtils.logDebug("unzip file: " + outFile.getName());
				
				int readLen = 0;
				// Both streams, and the zip file, are closed when a read or write fails too.
				try (BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(outFile));
						BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry)))
				{
					while((readLen = bis.read(buffer, 0, BUFFER)) != -1)
					{
						fos.write(buffer, 0, readLen);
					}
				}
				catch(IOException e)
				{
					zipFile.close();
					throw e;
				}
			}
		}
		
		zipFile.close();
		UiUtils.logDebug("unzip finish");
	}
	
	/**
	 * True when target is the base itself or lies below it. The separator is appended first, so a
	 * base of /data/out does not accept /data/outside.
	 */
	private static boolean isInside(File baseDir, File target) throws IOException
	{
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}
	
	/**
	 * @param outFilePath 输出文件目录
	 * @param entryName  zip文件条目（名称）
	 * @return 输出文件
	 */
	public static File createOutputFile(String outFilePath, String entryName)
	{
		// For a/b/c.txt the loop decodes a and b, creates out/a/b if needed and returns
		// out/a/b/c.txt. A single-segment name becomes a file directly in the folder, without
		// decoding. A name made only of slashes splits to nothing and returns the folder itself. A
		// segment that cannot be decoded is logged and used as it is.
		String[] paths = entryName.split("/");
		File curDir = new File(outFilePath);
				
		if(paths.length > 1)
		{
			for(int i = 0; i < paths.length - 1; i++)
			{
				String path = paths[i];
				
				try
				{
					path = new String(path.getBytes("8859_1"), "GB2312");
				}
				catch(UnsupportedEncodingException e)
				{
					UiUtils.logException(LogTag.get(), e);
				}
				
				curDir = new File(curDir, path);
			}
			
			if(!curDir.exists())
			{
				curDir.mkdirs();
			}
			
			String filename = paths[paths.length-1];
			
			try
			{
				filename = new String(filename.getBytes("8859_1"), "GB2312");
			}
			catch(UnsupportedEncodingException e)
			{
				UiUtils.logException(LogTag.get(), e);
			}
			
			curDir = new File(curDir, filename);
			
			return curDir;
		}
		else if(paths.length == 1)
		{
			curDir = new File(outFilePath + File.separator + paths[0]);
		}
		
		return curDir;
	}
}
