/*
 * Adds nothing to Activity, so it behaves exactly as a plain Activity does.
 */
package com.bribeza.fevercheckup.activities.main;

import android.app.Activity;

public class MainActivity extends Activity {
}
