/*
 * Common base activity for the share screens; it adds nothing to ThBaseSupportActivity.
 */
package com.miratia.client.thshare.app;

import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;

public class BaseShareActivity extends ThBaseSupportActivity {
}
