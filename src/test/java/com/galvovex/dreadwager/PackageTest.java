/*
 * Checks that the packaged app matches its generated BuildConfig and R classes by comparing text
 * dumps read from target/ against their fields. Both dump files must exist before these tests run.
 */
package com.galvovex.dreadwager;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class PackageTest {
  @Test
  public void packageCarriesBuildConfig() throws Exception {
    String badging = Files.readString(Path.of("target/badging.txt"));
    assertTrue(badging.startsWith(String.format("package: name='%s' versionCode='%d' versionName='%s'",
        BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)));
    // A debug build must show "debuggable" in the badging dump, and a non-debug build must not.
    assertEquals(BuildConfig.DEBUG, badging.contains("debuggable"));
  }

  @Test
  public void everyIdInRIsPackaged() throws Exception {
    // Dots become underscores so that dumped resource names match R field names.
    String ids = Files.readString(Path.of("target/ids.txt")).replace('.', '_');
    // Each nested R class supplies the type, and each of its fields must appear with its value as
    // an eight-digit hex id.
    for (Class<?> type : R.class.getDeclaredClasses())
      for (Field field : type.getDeclaredFields())
        assertTrue(field.getName(), ids.contains(String.format(":%s/%s = 0x%08x",
            type.getSimpleName(), field.getName(), field.getInt(null))));
  }
}
