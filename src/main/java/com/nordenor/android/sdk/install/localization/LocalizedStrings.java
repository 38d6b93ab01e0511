/*
 * Fills a map shared by all instances from LocalizationParser whenever an instance is built, and
 * answers lookups from it.
 */
package com.nordenor.android.sdk.install.localization;

import com.nordenor.android.sdk.util.AdClientLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class LocalizedStrings {
  /**
   * Replaced by each successful construction. A failed load keeps the previous map, which is empty
   * at first, so get then returns null.
   */
  private static Map<String, String> strings = new HashMap<>();

  public LocalizedStrings() {
    try {
      strings = new LocalizationParser().loadStrings();
    } catch (IOException e) {
      AdClientLog.e(getClass().getSimpleName(), e.getMessage(), e);
    } catch (XmlPullParserException e) {
      AdClientLog.e(getClass().getSimpleName(), e.getMessage(), e);
    }
  }

  public String get(String key) {
    return strings.get(key);
  }
}
