// Stand-in for the update SDK, which is not served here: the SDK's manifest name of the install-permission guide.
package com.vector;

public class ProgressHostActivity extends update.CountdownActivity {
}
