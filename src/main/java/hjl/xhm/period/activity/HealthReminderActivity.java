package hjl.xhm.period.activity;

import android.app.Activity;

/**
 * A screen the personal tab opens; its own content is outside this code.
 */
public class HealthReminderActivity extends Activity {
}
