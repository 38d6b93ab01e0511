/*
 * Loads a key-to-text table from an XML resource picked by the device's default locale, falling
 * back to default.xml. The chosen stream goes to a pull parser whose root must be a resources
 * element. Each string child adds its name attribute and its text to the map, other children are
 * skipped with their whole subtrees, and the stream is closed on every outcome.
 */
package com.nordenor.android.sdk.install.localization;

import android.util.Xml;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LocalizationParser {
  /**
   * Null skips the namespace check in require and getAttributeValue, matching namespace processing
   * being switched off below.
   */
  private static final String namespace = null;
  public static final String TAG = LocalizationParser.class.getSimpleName();

  public Map<String, String> loadStrings() throws IOException, XmlPullParserException {
    return loadLocale(getLocale());
  }

  private Map<String, String> loadLocale(String locale) throws XmlPullParserException, IOException {
    InputStream inputStream = openLocaleStream(locale);
    if (inputStream == null) {
      throw new IOException("No resource for locale");
    }
    try {
      XmlPullParser parser = Xml.newPullParser();
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
      parser.setInput(inputStream, "utf-8");
      // Moves past the prolog and whitespace to the root tag, which parseStrings requires to be
      // resources.
      parser.nextTag();
      return parseStrings(parser);
    }
    finally {
      if (inputStream != null) {
        inputStream.close();
      }
    }
  }

  private String getLocale() {
    return Locale.getDefault().toString();
  }

  private InputStream openLocaleStream(String filePath) {
    InputStream stream;
    try {
      // Relative names resolve against this class's package, e.g. "en_US.xml" for an en_US locale.
      // Any Throwable here is logged and default.xml is tried; a second failure returns null,
      // which loadLocale turns into an IOException.
      stream = Util.checkNotNull(getClass().getResourceAsStream(filePath+".xml"),
        "Cannot find resource %s", filePath);
    }
    catch (Throwable e) {
      try {
        AdClientLog.w(getClass().getSimpleName(), e.getMessage(), e);
        stream = Util.checkNotNull(getClass().getResourceAsStream("default.xml"), "Cannot find resource %s", "default");
      }
      catch (Throwable e1) {
        AdClientLog.w(getClass().getSimpleName(), e1.getMessage(), e1);
        stream = null;
      }
    }
    return stream;
  }

  private Map<String, String> parseStrings(XmlPullParser parser) throws IOException, XmlPullParserException {
    Map<String, String> localization = new HashMap<>();
    parser.require(XmlPullParser.START_TAG, namespace, "resources");
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      if (parser.getName().equals("string")) {
        // A missing name attribute gives a null key, and a repeated name overwrites the earlier
        // value.
        String key = parser.getAttributeValue(namespace, "name");
        String value = readValue(parser);
        localization.put(key, value);
      } else {
        skipTag(parser);
      }
    }
    return localization;
  }

  private String readValue(XmlPullParser parser) throws IOException, XmlPullParserException {
    String result = "";
    // For <string name="ok">OK</string> this returns "OK" and leaves the parser on </string>. An
    // empty element lands straight on its end tag and yields "".
    if (parser.next() == XmlPullParser.TEXT) {
      result = parser.getText();
      parser.nextTag();
    }
    return result;
  }

  private void skipTag(XmlPullParser parser) throws XmlPullParserException, IOException {
    if (parser.getEventType() != XmlPullParser.START_TAG) {
      throw new IllegalStateException();
    }
    // For <a><b/></a>, <b> raises depth to 2, </b> drops it to 1 and </a> to 0, leaving the parser
    // on </a> so the caller's loop resumes after it.
    int depth = 1;
    while (depth != 0) {
      switch (parser.next()) {
        case XmlPullParser.END_TAG:
          depth--;
          break;
        case XmlPullParser.START_TAG:
          depth++;
          break;
      }
    }
  }
}
