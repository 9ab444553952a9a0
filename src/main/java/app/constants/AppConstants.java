/*
 * Exposes one shared DefaultSettings instance as an implicitly public static final constant.
 */
package app.constants;

import app.settings.DefaultSettings;

public interface AppConstants {
  
  DefaultSettings defaults = new DefaultSettings();
}
