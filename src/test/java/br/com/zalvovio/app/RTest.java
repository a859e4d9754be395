/*
 * Robolectric tests load the app's manifest and merged resources. They check the application's
 * package, label and theme, then walk every nested R class by reflection to confirm each id maps
 * back to its own type and entry name, and finally read a few concrete values.
 */
package br.com.zalvovio.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void appStartsFromItsManifest() {
    assertEquals("br.com.zalvovio.app", app.getPackageName());
    // The manifest label must be given as a resource reference, not as inline text.
    assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
    assertEquals(app.getString(R.string.app_name),
        app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
  }

  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        String name = field.getName();
        // Style fields replace the dots of the entry name with underscores, so a field named A_B
        // must resolve to the entry A.B.
        assertEquals(type == R.style.class ? name.replace('_', '.') : name, res.getResourceEntryName(id));
        count++;
      }
    }
    // Adding or removing any resource changes this total and fails the test.
    assertEquals(50, count);

    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(1, res.getDrawable(R.drawable.splashscreen_logo, null).getIntrinsicWidth());
    TypedValue raw = new TypedValue();
    // Passing true resolves references, so string holds the packaged file path.
    res.getValue(R.raw.driver_call, raw, true);
    assertEquals("res/raw/driver_call.wav", raw.string.toString());

    TypedArray theme = new ContextThemeWrapper(app, R.style.AppTheme)
        .obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
    assertEquals(res.getColor(R.color.colorPrimary, null), theme.getColor(0, 0));
    theme.recycle();
  }
}
