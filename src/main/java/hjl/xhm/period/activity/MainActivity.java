/*
 * Hosts the personal tab by adding a PersonalFragment into the window's content view when the
 * activity is first created.
 */
package hjl.xhm.period.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.personal.PersonalFragment;

/**
 * 启动页: shows the personal tab.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated activity gets its fragment back from saved state, so adding only on a fresh
		// start avoids a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new PersonalFragment()).commit();
		}
	}
}
