/*
 * Extracts every entry of the archive at zipPath into destination with zip4j; any ZipException
 * goes to the caller.
 */
package com.pelrovo.bts.v.wallpaper.util;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/**
 * Extracts a zip archive with zip4j.
 */
public class Zip4jUtil {

    public static void extract(String zipPath, String destination) throws ZipException {
        new ZipFile(zipPath).extractAll(destination);
    }
}
